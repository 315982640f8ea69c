package com.sylatix.terminalsdk.internal;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.sylatix.terminalsdk.exception.ExceptionCode;
import com.sylatix.terminalsdk.exception.LibraryCheckedException;
import com.sylatix.terminalsdk.listeners.ResourceProvider;

import java.util.HashMap;

/**
 * Contains all public keys for certificate authorities for offline payment security.
 *<p>
 * Use this class to get the public key pair of a certificate authority.
 *<p>
 * To get the public key pair of a certificate authority, pass the AID of the authority with version number and the
 * key index to getKey().
 */
@SuppressWarnings("WeakerAccess")
public final class CaPublicKeyStore extends HashedResourceReader {

    private HashMap<String, PublicKeyStore> keyMap = new HashMap<>();
    static CaPublicKeyStore instance;

    final class KeyDatabase{
        private PublicKeyStore CA_PUBLIC_KEY_DB_K[];
    }

    private CaPublicKeyStore(ResourceProvider r) throws LibraryCheckedException {
        super(r);
        KeyDatabase storeData;
        try {
            storeData = new Gson().fromJson(openReader(ResourceKeys.CA_PUBLIC_KEYS), KeyDatabase.class);
        }catch (JsonIOException e) {
            throw new LibraryCheckedException(ExceptionCode.X0132);
        } catch (JsonSyntaxException e){
            throw new LibraryCheckedException(ExceptionCode.X0133);
        } catch (NullPointerException e){
            throw new LibraryCheckedException(ExceptionCode.X6F52);
        }
        addKeys(storeData.CA_PUBLIC_KEY_DB_K);
        verifyChecksum(ResourceKeys.CA_PUBLIC_KEYS);
    }

    private final void addKeys(PublicKeyStore[] keys){
        for(PublicKeyStore key : keys){
            key.indexKeys();
            keyMap.put(key.getRid(), key);
        }
    }

    /**
     * Initialize store with data provider.
     * @param r data provider
     * @throws LibraryCheckedException on error
     */
    public static final void initialize(ResourceProvider r) throws LibraryCheckedException{
        if(instance == null){
            instance = new CaPublicKeyStore(r);
        }
    }

    /**
     * Get certificate authority public key
     * @param rid AID of authority with version number. RID should be at least 5 bytes (10 character string).
     * @param keyIndex index of public key (see member functions of PublicKeyStore)
     * @return public key of authority (see member functions of CaPublicKey)
     * @throws LibraryCheckedException on error
     */
    @SuppressWarnings("WeakerAccess")
    public final CaPublicKey getKey(String rid, String keyIndex) throws LibraryCheckedException {
        if(rid.length() > 10){
            rid = rid.substring(0, 10);
        }
        if(!keyMap.containsKey(rid)){
            throw new LibraryCheckedException(ExceptionCode.XCA05);
        }
        return keyMap.get(rid).getPublicKey(keyIndex);
    }

    /**
     * Get instance of key store
     * @return store instance
     * @throws LibraryCheckedException on error
     *<p>
     * SDK should only ever have one instance of key store
     */
    public static final CaPublicKeyStore getInstance() throws LibraryCheckedException {
        if(instance != null){
            return instance;
        }
        throw new LibraryCheckedException(ExceptionCode.XCA00);
    }
}
