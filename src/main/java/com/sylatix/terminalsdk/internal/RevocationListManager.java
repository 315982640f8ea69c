package com.sylatix.terminalsdk.internal;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.sylatix.terminalsdk.exception.ExceptionCode;
import com.sylatix.terminalsdk.exception.LibraryCheckedException;
import com.sylatix.terminalsdk.exception.LibraryUncheckedException;
import com.sylatix.terminalsdk.listeners.ResourceProvider;

import java.util.HashMap;

/**
 * Container class for the certificate revocation lists.
 * Instantiated once for application.
 * Keeps a reference internally, getInstance() will return the instance.
 */
public final class RevocationListManager extends HashedResourceReader {

    /**
     * Set only by a successful init(); neither init() nor getInstance() is synchronized.
     */
    private static RevocationListManager instance = null;

    private HashMap<String, RevocationList> listsByRid;

    class RevocationListsHolder {
        private RevocationList CERTIFICATION_REVOCATION_LIST_K[];
    }

    private RevocationListManager(ResourceProvider resourceProvider) throws LibraryCheckedException {
        super(resourceProvider);

        // Filled by indexLists() only after the checksum check below has run.
        this.listsByRid = new HashMap<>();

        RevocationListsHolder rev;
        try {
            rev = (new Gson()).fromJson(openReader(ResourceKeys.REVOCATION_LIST), RevocationListsHolder.class);
        } catch (JsonIOException e) {
            throw new LibraryCheckedException(ExceptionCode.X0132);
        } catch (JsonSyntaxException e) {
            throw new LibraryCheckedException(ExceptionCode.X0133);
        } catch (NullPointerException e) {
            // A NullPointerException while opening or parsing the resource is reported as X6F52.
            throw new LibraryCheckedException(ExceptionCode.X6F52);
        }

        // Runs after parsing and before indexing. If it throws, construction fails, instance stays
        // null, and init() can be called again.
        verifyChecksum(ResourceKeys.REVOCATION_LIST);

        // A document without CERTIFICATION_REVOCATION_LIST_K leaves this array null, and the loop
        // throws NullPointerException.
        indexLists(rev.CERTIFICATION_REVOCATION_LIST_K);

    }

    public static final RevocationListManager getInstance() {
        // Thrown until init() has completed successfully.
        if (instance == null)
            throw new LibraryUncheckedException(ExceptionCode.X0120);
        return instance;
    }

    /**
     * Initializes the RevocationListManager instance hosting the lists.
     *
     * @param resourceProvider provider of the JSON resources
     * @throws LibraryCheckedException if json data could not be read
     */
    public static final void init(ResourceProvider resourceProvider) throws LibraryCheckedException {
        // Later calls are ignored, even if they pass a different provider.
        if (instance == null) {
            instance = new RevocationListManager(resourceProvider);
        }
    }

    /**
     * Indexes the revocation lists by RID
     * @param lstAlloRevList revocation lists read from json
     */
    private final void indexLists(RevocationList[] lstAlloRevList) {
        for (RevocationList list : lstAlloRevList) {
            list.buildIndex();
            // Lists with the same RID replace each other; the last one read wins.
            listsByRid.put(list.getRid(),list);
        }
    }

    /**
     * Checks whether a certificate is listed as revoked for the given RID
     * @param strCaimRid input rid of terminal application
     * @param inPubKeyIndex input public key index
     * @param serialNumberStr input certificate's serial number
     * @return true if the certificate is revoked
     */
    public final boolean isRevoked(String strCaimRid, String inPubKeyIndex, String serialNumberStr) {
        // lists are keyed by the first 10 characters only
        if (strCaimRid.length()>10)
        {
            // A longer identifier such as "A0000000041010" is cut to "A000000004". Shorter values
            // are looked up as they are, and a null RID throws NullPointerException.
            strCaimRid = strCaimRid.substring(0,10);
        }
        RevocationList lst = listsByRid.get(strCaimRid);
        if (null == lst) {
            // An RID with no list means the certificate is not treated as revoked.
            return false;
        }

        return lst.isRevoked(inPubKeyIndex, serialNumberStr);
    }
}
