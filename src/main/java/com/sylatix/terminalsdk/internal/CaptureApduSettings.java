/*
 * Holds the JSON hex strings for the generateAc and gpo values of one capture direction, together
 * with their integer forms, which stay zero until parseValues runs.
 */
package com.sylatix.terminalsdk.internal;

import com.google.gson.annotations.SerializedName;

class CaptureApduSettings {

    @SerializedName("generateAc")
    protected String mGenerateAc = "";
    @SerializedName("gpo")
    protected String mGpo = "";

    protected int generateAcValue;
    protected int gpoValue;

    /**
     * An empty string gives 0, which means not requested. "80" gives 128, and a non-hex string
     * throws NumberFormatException.
     */
    protected final void parseValues() {
        if (mGenerateAc.length() != 0)
            generateAcValue = Integer.parseInt(mGenerateAc, 16);
        else
            generateAcValue = 0x00;
        if (mGpo.length() != 0)
            gpoValue = Integer.parseInt(mGpo, 16);
        else
            gpoValue = 0x00;
    }

    public String toString() {
        StringBuffer result = new StringBuffer();

        result.append("\nX-APDU to capture\n\t");
        result.append("GenerateAc: " + ((generateAcValue != 0) ? mGenerateAc : "!Requested"));
        result.append("\n\tGPO: " + ((gpoValue != 0) ? mGpo : "!Requested"));

        return result.toString();
    }


}
