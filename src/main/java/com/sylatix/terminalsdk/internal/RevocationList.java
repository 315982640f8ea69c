package com.sylatix.terminalsdk.internal;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Revocation list for a single RID.
 * Class is only instantiated by filling fields from json.
 */
public final class RevocationList {

    @SerializedName("rid")
    private String mRid;
    @SerializedName("CRL")
    private RevokedCertificate[] mCertToRevokeCollection;
    /**
     * Each entry is a key index followed directly by a serial number, as built by
     * RevokedCertificate.getLookupKey().
     */
    private List<String> revokedSerials;

    /**
     * Collects the lookup keys of the revoked certificates.
     */
    void buildIndex() {
        revokedSerials = new ArrayList<>();
        // mCertToRevokeCollection must be non-null; an empty array gives an empty index.
        for (RevokedCertificate crt : mCertToRevokeCollection) {
            revokedSerials.add(crt.getLookupKey());
        }
    }

    public String getRid() {
        return mRid;
    }

    /**
     * @param publicKeyIndex Hex string for public key's index
     * @param serialNumber Hex string for certificate's serial number
     * @return true if the key is in the list.
     */
    public boolean isRevoked(String publicKeyIndex, String serialNumber) {
        // Throws NullPointerException before buildIndex() has run. The match is exact text, so hex
        // case and padding must match the JSON.
        return revokedSerials.contains(publicKeyIndex + serialNumber);
    }
}
