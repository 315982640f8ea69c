// Stand-in for the contactless kernel client (com.visa.vac.tc, not available). It is no kernel: it
// selects the card's payment directory (PPSE) through the transaction's reader and ends the
// transaction by the card's status word, so the SDK's own code around the kernel can run.
package com.visa.vac.tc;

import android.content.Context;

import com.visa.vac.tc.emvconverter.Transaction;
import com.visa.vac.tc.emvconverter.Utils;

import java.util.Map;

public final class VACThinClient {
    private static final VACThinClient INSTANCE = new VACThinClient();
    private static final byte[] SELECT_PPSE = Utils.fromHex("00A404000E325041592E5359532E444446303100");

    public interface TransactionCallback {
        void onComplete(int code, Transaction transaction);

        void onFailure(int code, Transaction transaction);

        void onCVM(int code, Transaction transaction);

        void onProgress(int code, Transaction transaction);
    }

    private VACThinClient() {}

    public static VACThinClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String config, String keys, Object listener) {
    }

    /** 9000 completes (no CVM), 6A82 (no payment application) tries the next interface, anything else declines. */
    public void startTransaction(Context context, Transaction transaction, TransactionCallback callback, Map<String, Object> parameters)
            throws Exception {
        if (!transaction.emvReader.isCardPresent() || !transaction.emvReader.start()) {
            transaction.finalStatus = "TERMINATED";
            callback.onFailure(1, transaction);
            return;
        }
        callback.onProgress(0, transaction);
        byte[] response = transaction.emvReader.sendAndReceive(SELECT_PPSE);
        int sw = ((response[response.length - 2] & 0xFF) << 8) | (response[response.length - 1] & 0xFF);
        if (sw == 0x9000) {
            byte[] fci = new byte[response.length - 2];
            System.arraycopy(response, 0, fci, 0, fci.length);
            transaction.resultTlv.put("AA", fci);
            transaction.cvm = "CVMNotRequired";
            transaction.finalStatus = "COMPLETED";
            callback.onComplete(0, transaction);
        } else {
            transaction.finalStatus = sw == 0x6A82 ? "TRYNEXT" : "DECLINED";
            callback.onFailure(sw, transaction);
        }
        transaction.emvReader.stop();
    }

    public void clearInternalData() {
    }
}
