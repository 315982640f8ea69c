package com.sylatix.terminalsdk.internal;

import com.google.gson.annotations.SerializedName;
import com.sylatix.terminalsdk.exception.ExceptionCode;
import com.sylatix.terminalsdk.exception.LibraryCheckedException;

import java.util.HashMap;

/**
 * Stores the CA public keys for a single RID. Fields are filled from JSON.
 */
final class PublicKeyStore {

    /**
     * RID these keys belong to; getPublicKey() passes it to each key's verifyChecksum.
     */
    @SerializedName("rid")
    private String mRid;

    @SerializedName("CAPublicKeys")
    private CaPublicKey[] mCapKeyCollection;

    private HashMap<String, CaPublicKey> keyMap;

    public final String getRid() {
        return mRid;
    }

    /**
     * @param keyIndex CA public key index
     * @return key object
     * @throws LibraryCheckedException if key with this index is not in list
     */
    protected final CaPublicKey getPublicKey(String keyIndex) throws LibraryCheckedException {
        // keyMap is null until indexKeys() has run, so this throws NullPointerException if called
        // earlier.
        CaPublicKey key = keyMap.get(keyIndex);
        if (key == null)
            throw new LibraryCheckedException(ExceptionCode.XCA01);

        // The checksum is checked on every lookup, against this store's RID, before the key is
        // handed out.
        key.verifyChecksum(mRid);

        return key;
    }

    /**
     * Build the public keys index.
     */
    protected final void indexKeys() {
        // If two keys share an index, the later one replaces the earlier. mCapKeyCollection must
        // be non-null or the loop throws.
        keyMap = new HashMap<>();
        for (CaPublicKey key : mCapKeyCollection) {
            keyMap.put(key.getPublicKeyIndex(), key);
        }
    }
}
