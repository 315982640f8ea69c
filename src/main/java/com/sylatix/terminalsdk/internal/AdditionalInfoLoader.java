/*
 * Builds the capture settings for a resource provider. When the ADDITIONAL_INFO resource passes
 * isValidHash, Gson parses it through a wrapper object and the checksum is then verified;
 * otherwise a default CaptureSettings is used. On both paths parseTags converts the hex strings
 * before load hands the object out, and load is the only way in because the constructor is
 * private.
 */
package com.sylatix.terminalsdk.internal;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.sylatix.terminalsdk.exception.ExceptionCode;
import com.sylatix.terminalsdk.exception.LibraryCheckedException;
import com.sylatix.terminalsdk.listeners.ResourceProvider;

public class AdditionalInfoLoader extends HashedResourceReader {

    /**
     * Gson matches this field by its name, so the JSON key must be exactly ADDITIONAL_INFO.
     */
    final class ConfigWrapper {
        private CaptureSettings ADDITIONAL_INFO;
    }

    private CaptureSettings additionalInfo;

    private AdditionalInfoLoader(ResourceProvider resourceProvider) throws LibraryCheckedException {
        super(resourceProvider);

        if (isValidHash(ResourceKeys.ADDITIONAL_INFO)) {
            try {
                additionalInfo = (new Gson()).fromJson(openReader(ResourceKeys.ADDITIONAL_INFO), ConfigWrapper.class).ADDITIONAL_INFO;
                verifyChecksum(ResourceKeys.ADDITIONAL_INFO);

            } catch (JsonIOException e) {
                throw new LibraryCheckedException(ExceptionCode.X0132);
            } catch (JsonSyntaxException e) {
                throw new LibraryCheckedException(ExceptionCode.X0133);
            }
        } else {
            // no additional info resource: use default settings
            additionalInfo = new CaptureSettings();
        }

        // This runs on both paths. Without it, getIntTags returns null and every has/get accessor
        // sees zero.
        additionalInfo.parseTags();

    }

    public static CaptureSettings load(ResourceProvider resourceProvider) throws LibraryCheckedException {
        return new AdditionalInfoLoader(resourceProvider).additionalInfo;
    }

}
