/*
 * Holds the tag list and the command and response APDU values that a capture configuration asks
 * for, as read from JSON, and turns their hex strings into integers in parseTags. The has methods
 * treat zero as not configured and the get methods return the parsed integer, so both are
 * meaningful only after parseTags has run.
 */
package com.sylatix.terminalsdk.internal;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CaptureSettings {

    @SerializedName("captureTags")
    private String[] mTags = new String[]{};
    @SerializedName("captureCommand")
    private CaptureApduSettings mCommandsToCapture = new CaptureApduSettings();
    @SerializedName("captureResponse")
    private CaptureApduSettings mResponsesToCapture = new CaptureApduSettings();

    /**
     * Null until parseTags runs.
     */
    private List<Integer> intTags;

    public boolean hasCommandGpo() { return mCommandsToCapture.gpoValue != 0x00; }
    public boolean hasResponseGenerateAc() { return mResponsesToCapture.generateAcValue != 0x00; }
    public boolean hasResponseGpo() { return mResponsesToCapture.gpoValue != 0x00; }

    public int getCommandGpo() { return mCommandsToCapture.gpoValue; }
    public int getResponseGenerateAc() { return mResponsesToCapture.generateAcValue; }
    public int getResponseGpo() { return mResponsesToCapture.gpoValue; }

    public boolean hasCommandGenerateAc() {
        return mCommandsToCapture.generateAcValue != 0x00;
    }

    public int getCommandGenerateAc() {
        return mCommandsToCapture.generateAcValue;
    }

    public List<Integer> getIntTags() {
        return intTags;
    }

    /**
     * The tag list is built only on the first call, while the APDU values are parsed again on
     * every call. For example, "9F26" becomes 40742.
     */
    protected void parseTags() {
        if (intTags == null) {
            intTags = new ArrayList<>();
            for (String tag : mTags) {
                intTags.add(Integer.parseInt(tag, 16));
            }
        }
        mCommandsToCapture.parseValues();
        mResponsesToCapture.parseValues();

    }

    /**
     * This iterates intTags, so it expects parseTags to have run first.
     */
    public String toString() {
        StringBuffer result = new StringBuffer();

        result.append("Tags to be captured: ");
        for (String tag : mTags) {
            result.append(tag + ", ");
        }

        result.append("\nInt Tags to be captured: ");
        for (Integer itag : intTags) {
            result.append(itag + ", ");
        }

        result.append(mCommandsToCapture.toString());
        result.append(mResponsesToCapture.toString());

        return result.toString();
    }
}
