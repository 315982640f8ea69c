/*
 * Names each resource by its JSON file, returned by getFileName. ResourceKeysSwitchMap indexes its
 * table by these constants' ordinals.
 */
package com.sylatix.terminalsdk.internal;

/**
 * The resources that the library asks its ResourceProvider for, by file name.
 */
enum ResourceKeys {
    /**
     * MANIFEST is the only key given no case in ResourceKeysSwitchMap, so its slot there stays 0.
     */
    MANIFEST("manifest.json"),
    TERMINAL_PROFILES("terminal_profiles.json"),
    READER_INITIALISE_PROFILES("reader_initialise_profiles.json"),
    READER_ACTIVATE_PROFILES("reader_activate_profiles.json"),
    DATA_PROFILES("data_profiles.json"),
    READER_PROFILES("reader_profiles.json"),
    CA_PUBLIC_KEYS("ca_public_keys.json"),
    REVOCATION_LIST("revocation_list.json"),
    PAN_EXCEPTIONS("pan_exceptions.json"),
    ADDITIONAL_INFO("additional_info.json"),
    /**
     * These four constants are referred to by these exact names in ResourceKeysSwitchMap.
     */
    primaryTagsResource("primary_tags.json"),
    configTagsResource("config_tags.json"),
    secondaryTagsResource("secondary_tags.json"),
    fallbackTagsResource("fallback_tags.json");

    private final String fileName;

    ResourceKeys(String fileName) {
        this.fileName = fileName;
    }

    String getFileName() {
        return fileName;
    }
}
