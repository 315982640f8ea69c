package com.sylatix.terminalsdk.internal;

import com.sylatix.terminalsdk.emv.Tag;
import com.sylatix.terminalsdk.exception.ExceptionCode;
import com.sylatix.terminalsdk.exception.LibraryCheckedException;
import com.sylatix.terminalsdk.exception.LibraryUncheckedException;
import com.sylatix.terminalsdk.listeners.ResourceProvider;

import java.io.BufferedReader;
import java.util.HashMap;

public final class TagRegistry extends HashedResourceReader
{

    private HashMap<Integer, Tag> primaryTags;
    private HashMap<Integer, Tag> configTags;
    private HashMap<Integer, Tag> secondaryTags;
    private HashMap<Integer, Tag> fallbackTags;
    private BufferedReader reader;

    private static TagRegistry instance;

    private TagRegistry(ResourceProvider provider) throws LibraryUncheckedException, LibraryCheckedException
    {
        super(provider);
        loadTables();

    }

    public static final TagRegistry getInstance() throws LibraryUncheckedException
    {
        if (instance == null) {
            throw new LibraryUncheckedException(ExceptionCode.X6F30);
        }

        return instance;
    }

    public static final void initialize(ResourceProvider provider) throws LibraryUncheckedException, LibraryCheckedException
    {
        instance = new TagRegistry(provider);
    }

    // Each table is loaded only when its resource passes the hash check; otherwise it stays empty.
    private final void loadTables() throws LibraryUncheckedException, LibraryCheckedException
    {
        boolean isValid = isValidHash(ResourceKeys.primaryTagsResource);
        if (!isValid) {
            primaryTags = new HashMap<>();
        } else {
            primaryTags = TagLoader.buildTagMap(reader = openReader(ResourceKeys.primaryTagsResource));
            verifyChecksum(ResourceKeys.primaryTagsResource);
        }

        isValid = isValidHash(ResourceKeys.configTagsResource);
        if (!isValid) {
            configTags = new HashMap<>();
        } else {
            configTags = TagLoader.buildTagMap(reader = openReader(ResourceKeys.configTagsResource));
            verifyChecksum(ResourceKeys.configTagsResource);
        }

        isValid = isValidHash(ResourceKeys.secondaryTagsResource);
        if (!isValid) {
            secondaryTags = new HashMap<>();
        } else {
            secondaryTags = TagLoader.buildTagMap(reader = openReader(ResourceKeys.secondaryTagsResource));
            verifyChecksum(ResourceKeys.secondaryTagsResource);
        }

        isValid = isValidHash(ResourceKeys.fallbackTagsResource);
        if (!isValid) {
            fallbackTags = new HashMap<>();
        } else {
            fallbackTags = TagLoader.buildTagMap(reader = openReader(ResourceKeys.fallbackTagsResource));
            verifyChecksum(ResourceKeys.fallbackTagsResource);
        }
    }

    public final HashMap<Integer, Tag> getFallbackTags() {
        final HashMap<Integer, Tag> fallbackTags = this.fallbackTags;
        return fallbackTags;
    }

    public final HashMap<Integer, Tag> getPrimaryTags() {
        return primaryTags;
    }

    public final HashMap<Integer, Tag> getConfigTags() {
        final HashMap<Integer, Tag> configTags = this.configTags;
        return configTags;
    }

    public final HashMap<Integer, Tag> getSecondaryTags(){
        return secondaryTags;
    }

}
