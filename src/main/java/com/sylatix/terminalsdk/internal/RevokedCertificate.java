/*
 * One revoked certificate entry read from JSON, identified by its CA public key index and its
 * serial number.
 */
package com.sylatix.terminalsdk.internal;

import com.google.gson.annotations.SerializedName;

public final class RevokedCertificate {

    @SerializedName("CA_Public_Key_Index")
    private String mPki;
    @SerializedName("Certificate_Serial_Number")
    private String mCertSerialNumber;
    @SerializedName("Additional_Data")
    private String mAdditionalData;

    /** @see Object#toString() */
    @Override
    public final String toString() {
        return defaultDescription(0);
    }

    /** @see Object#toString() */
    public final String defaultDescription(int arg1) {
        return super.toString();
    }

    /**
     * The index comes before the serial, the same order in which RevocationList.isRevoked joins
     * its arguments, so matching entries compare equal.
     */
    public final String getLookupKey() {
        return mPki + mCertSerialNumber;
    }
}
