/*
 * Loads five JSON resources into maps of named profiles and resolves reader profiles when they are
 * asked for. The private constructor runs once through init. It parses each resource into a
 * ProfileFile, turns TagGroup arrays into TlvList maps with buildProfiles, stores ReaderProfile
 * objects by name, and calls verifyChecksum on each resource after reading it. getReaderProfile
 * later resolves a stored ReaderProfile according to its type: it checks the component references,
 * attaches reader initialisation data, or merges the profile onto the one it is based on. Tag
 * identifiers and values become bytes through a static method that is found by reflection, using
 * names decoded from stringTable.
 */
package com.sylatix.terminalsdk.internal;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.sylatix.terminalsdk.emv.Tag;
import com.sylatix.terminalsdk.exception.ExceptionCode;
import com.sylatix.terminalsdk.exception.LibraryCheckedException;
import com.sylatix.terminalsdk.exception.LibraryUncheckedException;
import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.iso8825.TlvList;
import com.sylatix.terminalsdk.listeners.ResourceProvider;
import com.sylatix.terminalsdk.objects.TransactionType;
import com.sylatix.terminalsdk.utility.ByteArrayWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Class encapsulating various profiles necessary for a 
 * successful payment transaction. The profile data held 
 * by this class is loaded from resource files.
 */

final public class ProfileRegistry extends HashedResourceReader {

    /**
     * Byte table read by decodeString; its bytes at positions 4, 8 and 50 also supply the keys
     * that buildProfiles passes to decodeString.
     */
    public static byte[] stringTable = new byte[]{};
    public static final int stringSeed = 183;
    
    /**
     * Singleton instance
     */
    static ProfileRegistry instance = null;
    
    /**
     * One Gson target serves all five resources. Each file fills only the array whose JSON key
     * matches a field name, so the other arrays stay null. Iterating a missing array then throws
     * NullPointerException, which the constructor reports as X6F52.
     */
    final class ProfileFile {
        /** Array of terminal profile <code>TagGroup</code> objects */
        @SuppressWarnings("unused")
        private TagGroup TERMINAL_PROFILES[];
        /** Array of reader initialisation profile <code>TagGroup</code> objects */
        @SuppressWarnings("unused")
        private TagGroup READER_INITIALISE_PROFILES[];
        @SuppressWarnings("unused")
        private TagGroup DATA_PROFILES[];
        @SuppressWarnings("unused")
        private ReaderProfile READER_PROFILES[];
        @SuppressWarnings("unused")
        private TagGroup READER_ACTIVATE_PROFILES[];
    }

    /**
     * Terminal Profile
     */
    public HashMap<String, TlvList> terminalProfiles;

    /**
     * Reader Initialisation Profiles
     */
    public HashMap<String, TlvList> readerInitProfiles;

    /**
     * Reader Activation Profiles
     */
    public HashMap<String, TlvList> readerActivateProfiles;    
    
    /**
     * Data Profiles
     */
    public HashMap<String, TlvList> dataProfiles;
    
    /**
     * Reader Profiles
     */
    public HashMap<String, ReaderProfile> readerProfiles;

    /**
     * Decodes an entry of the string table.
     */
    private static String decodeString(int lengthKey, byte indexKey, byte valueKey) {
        // Builds a string of length 46 - lengthKey * 26, which is 46 for lengthKey 0 and 20 for
        // lengthKey 1. The first byte is 104 - valueKey * 5. Each later byte is the previous one
        // plus table[index] - 2, reading the table forward from indexKey + 5.
        int value = 104 - valueKey * 5;
        int length = 46 - lengthKey * 26;
        byte[] table = stringTable;
        int index = indexKey + 4;
        byte[] out = new byte[length];
        int pos;
        if (table == null) {
            pos = 0;
            value = value + length - 2;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            out[pos] = (byte) value;
            index++;
            if (next == length) {
                // The hibyte constructor with 0 turns each byte into the char with that low byte,
                // so bytes are not decoded through any charset.
                return new String(out, 0);
            }
            byte delta = table[index];
            pos = next;
            value = value + delta - 2;
        }
    }

    /**
     * Private constructor used internally to
     * access data and create singleton object instance.
     * 
     * @param provider
     *            <code>ResourceProvider</code> instance used to access resources
     * @throws LibraryCheckedException
     */
    private ProfileRegistry(ResourceProvider provider) throws LibraryCheckedException {
        super(provider);

        try {
            Gson gson = new Gson();
            // Each resource goes through the same order of steps: parse, build the map, then
            // verifyChecksum with the same key. A checksum failure therefore surfaces only after
            // that resource's profiles have been built.
            ProfileFile profileFile = gson.fromJson(this.openReader(ResourceKeys.TERMINAL_PROFILES),
                    ProfileFile.class);
            this.terminalProfiles = this.buildProfiles(profileFile.TERMINAL_PROFILES);
            this.verifyChecksum(ResourceKeys.TERMINAL_PROFILES);

            profileFile = gson.fromJson(this.openReader(ResourceKeys.READER_INITIALISE_PROFILES),
                    ProfileFile.class);
            this.readerInitProfiles = this.buildProfiles(profileFile.READER_INITIALISE_PROFILES);
            this.verifyChecksum(ResourceKeys.READER_INITIALISE_PROFILES);

            profileFile = gson.fromJson(this.openReader(ResourceKeys.READER_ACTIVATE_PROFILES),
                    ProfileFile.class);
            this.readerActivateProfiles = this.buildProfiles(profileFile.READER_ACTIVATE_PROFILES);
            this.verifyChecksum(ResourceKeys.READER_ACTIVATE_PROFILES);
            
            profileFile = gson.fromJson(this.openReader(ResourceKeys.DATA_PROFILES),
                    ProfileFile.class);
            this.dataProfiles = this.buildProfiles(profileFile.DATA_PROFILES);
            this.verifyChecksum(ResourceKeys.DATA_PROFILES);

            profileFile = gson.fromJson(this.openReader(ResourceKeys.READER_PROFILES),
                    ProfileFile.class);
            // Here the checksum is verified before the reader profiles are indexed, unlike the
            // four maps above, which are built first.
            this.verifyChecksum(ResourceKeys.READER_PROFILES);

            readerProfiles = new HashMap<String, ReaderProfile>();

            // Profiles are indexed by getName(), and a later profile with the same name replaces
            // the earlier one. They are stored as parsed and are resolved, and changed in place,
            // only when requested.
            for (ReaderProfile profile : profileFile.READER_PROFILES) {
                this.readerProfiles.put(profile.getName(), profile);
            }
        } catch (JsonIOException e) {
            // JsonIOException maps to X0132 and JsonSyntaxException to X0133. A
            // NullPointerException, for example from a resource that lacks its expected array,
            // maps to X6F52.
            throw new LibraryCheckedException(
                    ExceptionCode.X0132);
        } catch (JsonSyntaxException e) {
            throw new LibraryCheckedException(
                    ExceptionCode.X0133);
        } catch (NullPointerException e) {
            throw new LibraryCheckedException(
                    ExceptionCode.X6F52);
        }
    }

    /**
     * Build a map of profiles from the the array 
     * of <code>TagGroup</code> groups loaded from the JSON.
     */
    private final HashMap<String, TlvList> buildProfiles(TagGroup[] groups) {
        // Converts each TagGroup into a TlvList keyed by the group name, keeping the tags in file
        // order; a duplicate group name replaces the earlier list. Any Throwable, including
        // checked ones from reflection, is rethrown unchanged through sneakyThrow.
        try {
            HashMap<String, TlvList> profiles = new HashMap<String, TlvList>();

            for (TagGroup profile : groups) {
                ArrayList<BerTlv> data = new ArrayList<BerTlv>();
                for (ProfileTag def : profile.mData) {
                    String tagId = def.mTag;
                    
                    byte[] tagIdData;
                    try {
                        // Looks up a class and its static method taking one String, by names that
                        // decodeString builds from stringTable. It invokes that method with the
                        // tag text and uses the returned byte[] as the tag identifier.
                        Object[] args = {tagId};
                        byte[] table = stringTable;
                        byte key = table[8];
                        tagIdData = (byte[]) Class.forName(decodeString(key, (byte) (key | 0x12), table[50]))
                                .getMethod(decodeString(table[50], table[4], table[8]), String.class)
                                .invoke(null, args);
                    } catch (Throwable throwable2) {
                        // invoke wraps an exception thrown by the called method in
                        // InvocationTargetException, so the cause is rethrown to expose the
                        // original error. A lookup failure with no cause is rethrown as it is.
                        Throwable throwable = throwable2.getCause();
                        if (throwable != null) {
                            throw throwable;
                        }
                        throw throwable2; 
                    }
                    Tag tag;

                    // A tag marked remove gets a null format, zero bounds and an empty name. Any
                    // other tag gets format b, bounds 1 and 255, and its JSON name.
                    if (def.mRemove) {
                        tag = new Tag(tagIdData, null, 0, 0, "");
                    } else {
                        tag = new Tag(tagIdData, Tag.Format.b, 1, 255, def.mName);
                    }

                    if (def.mUpdate != "") {
                        // The update text is split on ':' and each token is mapped to a
                        // Tag.SourceSignal. The switch on hashCode narrows the candidates and
                        // equals confirms the match; tokens that match nothing get -1. For
                        // example, "ACT" has hash code 64626, yields kind 4 and maps to
                        // SourceSignal.ACT.
                        String[] ra = def.mUpdate.split(":");
                        Tag.SourceSignal[] r = {};
                        List<Tag.SourceSignal> sl = new ArrayList<Tag.SourceSignal>();
                        for (String s : ra) {
                            // Match on the hash code first, then on the string itself
                            int kind;
                            switch (s.hashCode()) {
                            case 0:
                                kind = s.equals("") ? 0 : -1;
                                break;
                            case 75:
                                kind = s.equals("") ? 2 : -1;
                                break;
                            case 2607:
                                kind = s.equals("") ? 1 : -1;
                                break;
                            case 64626:
                                kind = s.equals("ACT") ? 4 : -1;
                                break;
                            case 67571:
                                kind = s.equals("") ? 3 : -1;
                                break;
                            default:
                                kind = -1;
                                break;
                            }
                            Tag.SourceSignal e;
                            switch (kind) {
                            case 1:
                                e = Tag.SourceSignal.RA;
                                break;
                            case 2:
                                e = Tag.SourceSignal.K;
                                break;
                            case 3:
                                e = Tag.SourceSignal.DET;
                                break;
                            case 4:
                                e = Tag.SourceSignal.ACT;
                                break;
                            // Kinds 0 and -1 have no signal, so continue skips those tokens and
                            // they are dropped without any error.
                            default:
                                continue;
                            }
                            sl.add(e);
                        }
                        // Passing the empty array r makes toArray return a new SourceSignal[]
                        // sized to the collected list.
                        tag.setUpdateSources(sl.toArray(r));
                    }

                    BerTlv tlv;

                    // With neither value nor defaultValue, the TLV carries a null value. Otherwise
                    // defaultValue takes precedence: a tag with value "01" and defaultValue "02"
                    // is built from "02".
                    if (def.mValue == null && def.mDefaultValue == null) {
                        tlv = new BerTlv(tag, null);
                    } else {

                        String valueString;
                        if (def.mDefaultValue == null) {
                            valueString = def.mValue;
                        } else {
                            valueString = def.mDefaultValue;
                        }

                        byte[] valueData;
                        try {
                            // Same reflective conversion as for the tag identifier, applied to the
                            // chosen value text.
                            Object[] args = {valueString};
                            byte[] table = stringTable;
                            byte key = table[8];
                            valueData = (byte[]) Class.forName(decodeString(key, (byte) (key | 0x12), table[50]))
                                    .getMethod(decodeString(table[50], table[4], table[8]), String.class)
                                    .invoke(null, args);
                        } catch (Throwable throwable2) {
                            Throwable throwable = throwable2.getCause();
                            if (throwable != null) {
                                throw throwable;
                            }
                            throw throwable2; 
                        }

                        ByteArrayWrapper value = new ByteArrayWrapper(valueData);
                        tlv = new BerTlv(tag, value);
                    }

                    data.add(tlv);
                }
                profiles.put(profile.mName, new TlvList(profile.mName, data));
            }
            return profiles;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds the set of configuration
     * options held in the <code>ReaderProfile</code> referenced by the
     * profile name. The configuration options are derived from either 
     * this profile's data or, if it is a Multi Profile, the contact and
     * contactless component profiles referenced by this profile.
     * 
     * @throws LibraryUncheckedException encountered while building the profile
     * @return Reader Profile built on standard profile
     */
    private final ReaderProfile resolveReaderProfile(String profileName) {
        
        // Returns null for an unknown name, so this method is reached only through
        // getReaderProfile or mergeBaseProfile, both of which check the name first. A Multi
        // profile must not use basedOn and may name only existing profiles as components. It gets
        // terminal tags but no transaction configs.
        ReaderProfile profile = readerProfiles.get(profileName);
        
        String contactProfileName;
        String contactlessMSProfileName;
        String contactlessMCProfileName;
        
        // Type names are compared ignoring case, so "multi" and "SINGLE" are also accepted; any
        // other type gives X0127.
        if (profile.getType().equalsIgnoreCase("Multi")) {
            if (!"".equals(profile.getBasedOn())) {
                throw new LibraryUncheckedException(ExceptionCode.X0123);
            }

            contactProfileName = profile.getContactProfile();
            contactlessMSProfileName = profile.getContactlessMsProfile();
            contactlessMCProfileName = profile.getContactlessMcProfile();

            // Empty component names are allowed. Non-empty ones must be keys in readerProfiles and
            // are checked in the order MC, MS, then contact, so the first missing one decides
            // between X0124, X0125 and X0126.
            if (!contactlessMCProfileName.equalsIgnoreCase("")
                    && !this.readerProfiles.containsKey(contactlessMCProfileName)) {
                throw new LibraryUncheckedException(ExceptionCode.X0124);
            }

            if (!contactlessMSProfileName.equalsIgnoreCase("")
                    && !this.readerProfiles.containsKey(contactlessMSProfileName)) {
                throw new LibraryUncheckedException(ExceptionCode.X0125);
            }

            if (!contactProfileName.equalsIgnoreCase("")
                    && !this.readerProfiles.containsKey(contactProfileName)) {
                throw new LibraryUncheckedException(ExceptionCode.X0126);
            }

            // Works on the object stored in readerProfiles, so every resolve rebuilds its
            // terminalTagValues map in place.
            profile.loadTerminalTags();
            
        } else if (profile.getType().equalsIgnoreCase("Single")) {
            
            // A standalone Single profile is built in place in this order: transaction configs,
            // terminal tags, then the named reader initialisation list. That list is attached as
            // the same TlvList object held in readerInitProfiles. An empty name gives X0128 and an
            // unknown one X0129.
            if ("".equals(profile.getBasedOn())) {
                profile.buildTransactionConfigs();
                profile.loadTerminalTags();
                String initProfileName = profile.getInitReaderData();
                if ("".equals(initProfileName)) {
                    throw new LibraryUncheckedException(ExceptionCode.X0128);
                }
                if (!this.readerInitProfiles.containsKey(initProfileName)) {
                    throw new LibraryUncheckedException(ExceptionCode.X0129);
                }
                profile.setInitTlvs(this.readerInitProfiles.get(initProfileName));
            } else {
                // A derived profile is replaced by a merged copy of its base; the stored derived
                // object itself is not returned.
                profile = mergeBaseProfile(profile);
            }
        } else {
            throw new LibraryUncheckedException(ExceptionCode.X0127);
        }

        return profile;
    }
    
    /**
     * Resolves the base recursively, so chains of basedOn are followed, then merges into copy() so
     * the stored base keeps its own AidRegistry objects. For each transaction type the derived
     * profile lists, the base copy must already have a config (else X012B), and the derived config
     * is merged into it. The result keeps the base's terminal tags and init TLVs, shared through
     * the shallow clone, but takes the derived profile's name.
     */
    private final ReaderProfile mergeBaseProfile(ReaderProfile profile) {
        if (this.readerProfiles.containsKey(profile.getBasedOn())) {
            ReaderProfile baseProfile =  this.resolveReaderProfile(profile.getBasedOn()).copy();
            profile.buildTransactionConfigs();
            for (TransactionType type: profile.getTransactionTypes()) {
                AidRegistry baseConfig = baseProfile.getTransactionConfig(type);
                if (baseConfig == null) {
                    throw new LibraryUncheckedException(ExceptionCode.X012B);
                } else {
                    baseConfig.mergeFrom(profile.getTransactionConfig(type));
                }
            }
            baseProfile.setName(profile.getName());
            return baseProfile;
        } else {
            throw new LibraryUncheckedException(ExceptionCode.X012A);
        }
    }
    
    /**
     * Initialize the <code>ProfileRegistry</code> singleton instance with
     * a <code>ResourceProvider</code> object.
     * 
     * @param resProvider
     * @throws LibraryCheckedException
     */
    final public static void init(ResourceProvider resProvider)
            throws LibraryCheckedException {
        // Only the first successful call builds the registry; later calls are ignored even with a
        // different provider. If the constructor throws, instance stays null and init can be
        // called again.
        if (instance == null) {
            instance = new ProfileRegistry(resProvider);
        }
    }

    /**
     * Get the singleton instance of the ProfileRegistry.
     * 
     * @return the singleton object instance
     * @throws LibraryUncheckedException
     *                 if the ProfileRegistry has not yet been initialised.
     */
    final public static ProfileRegistry getInstance() {
        // Unlike init, this failure is unchecked (X0120).
        if (instance == null) {
            throw new LibraryUncheckedException(ExceptionCode.X0120);
        }
        return instance;
    }
    
    /**
     * Gets a Data Profile as a <code>TlvList</code> by its unique name.
     * 
     * @param profileName
     *            the unique name of the data profile required.
     * @return The Data Profile <code>TlvList</code> matching the name
     */
    final public TlvList getDataProfile(String profileName) {
        // Returns the stored TlvList itself, not the result of clone() as getReaderActivateProfile
        // does, so edits by the caller persist in the registry.
        if (!this.dataProfiles.containsKey(profileName)) {
            throw new LibraryUncheckedException(ExceptionCode.X012C);
        } else {
            return this.dataProfiles.get(profileName);
        }
    }

    /**
     * Gets a <code>ReaderProfile</code> by its unique name.
     * 
     * @param profileName
     *            the unique name of the profile required.
     * @return The <code>ReaderProfile</code> matching the name
     */
    final public ReaderProfile getReaderProfile(String profileName) {
        // The name is checked first because resolveReaderProfile would otherwise dereference a
        // null profile. Each call resolves again, rebuilding state on the stored objects.
        if (!this.readerProfiles.containsKey(profileName)) {
            throw new LibraryUncheckedException(ExceptionCode.X0122);
        } else {
            return resolveReaderProfile(profileName);
        }
    }
    
    /**
     * Gets a copy of the <code>TlvList</code> of reader activation data from the ReaderActivateProfiles by the matching name.
     * 
     * @param profileName
     *            the unique name of the profile required.
     * @return the <code>TlvList</code> matching the name
     */
    final public TlvList getReaderActivateProfile(String profileName) {
        if (!this.readerActivateProfiles.containsKey(profileName)) {
            throw new LibraryUncheckedException(ExceptionCode.X0121);
        } else {
            // Hands out the result of clone() rather than the list held in readerActivateProfiles.
            return this.readerActivateProfiles.get(profileName).clone();
        }
    }
    
    /**
     * Like getDataProfile, returns the stored list itself; an unknown name gives X012D.
     */
    final public TlvList getTerminalProfile(String profileName) {
        if (!this.terminalProfiles.containsKey(profileName)) {
            throw new LibraryUncheckedException(ExceptionCode.X012D);
        } else {
            return this.terminalProfiles.get(profileName);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
