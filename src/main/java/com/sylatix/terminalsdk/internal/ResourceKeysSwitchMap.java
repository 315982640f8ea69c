/*
 * Fills its table once, when the class loads, using the ordinal of each ResourceKeys constant as
 * the index. A constant that is never assigned keeps the default 0.
 */
package com.sylatix.terminalsdk.internal;

/**
 * Switch map of TerminalHashes.getHash: ResourceKeys ordinal to the case of its manifest hash
 * (1 capKeys ... 14 additionalInfo, in TerminalHashes' field order); 0 falls to the default.
 */
final class ResourceKeysSwitchMap {

    /**
     * Sized from values().length, so every ordinal is a valid index. Slots never assigned keep 0.
     */
    static final int[] $SwitchMap$com$sylatix$terminalsdk$internal$ResourceKeys =
            new int[ResourceKeys.values().length];

    static {
        int[] map = $SwitchMap$com$sylatix$terminalsdk$internal$ResourceKeys;
        // Example: CA_PUBLIC_KEYS is the seventh constant, so its ordinal is 6 and slot 6 holds 1.
        map[ResourceKeys.CA_PUBLIC_KEYS.ordinal()] = 1;
        map[ResourceKeys.REVOCATION_LIST.ordinal()] = 2;
        map[ResourceKeys.READER_PROFILES.ordinal()] = 3;
        map[ResourceKeys.READER_INITIALISE_PROFILES.ordinal()] = 4;
        map[ResourceKeys.DATA_PROFILES.ordinal()] = 5;
        map[ResourceKeys.READER_ACTIVATE_PROFILES.ordinal()] = 6;
        map[ResourceKeys.secondaryTagsResource.ordinal()] = 7;
        map[ResourceKeys.configTagsResource.ordinal()] = 8;
        map[ResourceKeys.primaryTagsResource.ordinal()] = 9;
        map[ResourceKeys.TERMINAL_PROFILES.ordinal()] = 10;
        map[ResourceKeys.fallbackTagsResource.ordinal()] = 11;
        map[ResourceKeys.PAN_EXCEPTIONS.ordinal()] = 12;
        // The case numbers skip 13, and MANIFEST is never assigned, so its slot keeps 0 and falls
        // to the default case.
        map[ResourceKeys.ADDITIONAL_INFO.ordinal()] = 14;
    }

    /**
     * Private constructor, since the class only holds the static table.
     */
    private ResourceKeysSwitchMap() {
    }
}
