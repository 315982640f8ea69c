/*
 * Implements TransactionInterface by delegating to one CardTransactionThread. Every entry point
 * except abortTransaction first throws ReaderBusyException while the core is busy, and null
 * arguments, where checked, raise a LibraryUncheckedException. changePin, readCard and
 * initiatePayment load the core with a transaction type, a tag list or payment data and then run
 * it on a new thread. The other methods call into the core on the caller's thread. Exception
 * messages and a parser label are rebuilt at run time by decodeString from the static tables.
 */
package com.sylatix.terminalsdk.internal;

import com.sylatix.terminalsdk.TransactionInterface;
import com.sylatix.terminalsdk.emv.Tag;
import com.sylatix.terminalsdk.exception.ExceptionCode;
import com.sylatix.terminalsdk.exception.LibraryCheckedException;
import com.sylatix.terminalsdk.exception.LibraryUncheckedException;
import com.sylatix.terminalsdk.exception.ReaderBusyException;
import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.objects.ContentType;
import com.sylatix.terminalsdk.objects.PaymentData;
import com.sylatix.terminalsdk.objects.TransactionType;
import com.sylatix.terminalsdk.utility.TLVUtility;

import java.util.ArrayList;

final class TransactionProcessor implements TransactionInterface {

    private static short[] charTable;
    /**
     * Added to the firstChar argument to give the first character of each decoded string.
     */
    private static int charBase = 1581261552;
    private static byte[] charData = new byte[]{-23, -31, 43, -39, -34, 47, -36, 46, 111, -95, -41, -122, -96, -37, 52, -27, 65, 48, -52, 53, 45,
            -53, -36, -122, -116, 47, 41, 116, -114, 39, 42, -56, -125, -105, -32, 64, -34, -39, -34, -126, -26,
            -103, 50, 44, -33, 39, -38, -35, 48, -126, -96, 53, 105, -109, 69, 47, -34, -33, 52, 39, 113, -96, -37,
            52, -27, 65, 48, -52, 53, 45, -53, 60, -30, -1, -15, -18, -10, -25, -28, -3, 79, -83, -4, 56, -102, 12,
            -2, -29, -18, -7, -10, 64, -108, -11, 56, -83, -30, -7, -20, 16, -3, -47, -4, -12, -46, -31, 75, -83,
            -8, -28, -16, 74, -83, -30, -7, -20, 16, -3, -47, -4, -12, -46, -31, 75, -90, -25, -25, -3, -15, -18,
            77, -109, -4, 0, -1, -12, 1, -94, -4, -99, 116, -93, -127, -115, 107, -93, 111, 45, -64, 107, -102,
            -105, 103, 81, -31, -103, 113, 103, -94, 107, -93, 62, -33, -103, 66, -39, -97, 109, -105, -102, 113,
            -100, 106, 49, -33, -103, 66, -32, -99, 116, -93, 127, 112, -116, 115, 107, -115, -100, 66, -52, 113,
            103, 52, -54, 105, 102, -120, 69, -39, -96, -128, -102, -105, -102, 62, -94, -41, 110, 108, -95, 105,
            -106, -101, 112, 62, -32, 115, 39, -32, -99, 116, -93, 127, 112, -116, 115, 107, -115, 124, -28, 35,
            -11, 43, 40, -15, 38, -8, -79, 99, 41, -64, 98, 37, -18, 31, 3, -14, 22, -17, -9, 21, 38, -64, 86, -15,
            -5, -82, 88, -7, -4, 26, -67, 105, 34, 2, 40, 43, 40, -60, 32, 107, -12, -10, 33, -7, 44, 39, -14, -60,
            98, -17, -69, 87, -6, -69, 98, 37, -18, 31, 3, -14, 22, -17, -9, 21, 6};
    /**
     * Added to the index argument to turn it into a position in charData or charTable.
     */
    private static int dataOffset = -803797149;
    /**
     * Added to lengthAdjust. A sum of -1 tells decodeString to read the length from the table
     * instead.
     */
    private static int lengthBase = 95;

    /**
     * The transaction engine that every method here acts on. It is also the Runnable for the
     * threads started here.
     */
    private final CardTransactionThread core;

    protected TransactionProcessor(CardTransactionThread core) {
        this.core = core;
    }

    @Override
    public void changePin() throws ReaderBusyException {

        // readCard, prepareForTransaction, initiatePayment and proceedWithMastercardTransaction
        // pass the same decodeString arguments, so they all report this same busy message.
        if (core.isBusy())
            throw new ReaderBusyException(decodeString((short) -7, 803797149, (byte) 43, -1581261468, -96).intern());

        core.sendTransactionType(TransactionType.TRANSACTION_TYPE_PINCHANGE);

        Thread t = new Thread(core, "");
        // Flags are reset before start, so the new thread begins with them already cleared.
        core.resetFlags();
        t.start();
    }// changePin


    @Override
    public void clean() throws ReaderBusyException, LibraryCheckedException {

        if (core.isBusy())
            throw new ReaderBusyException(decodeString((short) -6, 803797287, (byte) 104, -1581261468, -96).intern());

        // Runs on the caller's thread; no thread is started.
        core.prepareTransaction();
    }// clean


    @Override
    public void abortTransaction() {
        // There is no busy check, so this can be called while a transaction thread is running.
        core.finishSession();
    }


    @Override
    public Object executeCommand$ff38646(Object o) throws ReaderBusyException {

        if (o == null)
            throw new LibraryUncheckedException(ExceptionCode.X6F42);

        if (core.isBusy())
            throw new ReaderBusyException(decodeString((short) -13, 803797378, (byte) -25, -1581261468, -96).intern());

        return core.createDataObject(o);
    }


    @Override
    public void proceedWithMastercardTransaction(PaymentData paymentData, byte[] P2Pcard) throws LibraryCheckedException, ReaderBusyException {

        if (paymentData == null || P2Pcard == null)
            throw new LibraryUncheckedException(ExceptionCode.X6F42);

        if (core.isBusy())
            throw new ReaderBusyException(decodeString((short) -7, 803797149, (byte) 43, -1581261468, -96).intern());

        // The payment data is handed over before the card data exchange starts, and neither call
        // starts a thread here.
        core.startPayment(paymentData);
        core.startExchange(P2Pcard);
    }


    /**
     * Resumes processing with the given TLV data.
     * @param data TLV-encoded data to resume with
     * @throws ReaderBusyException if another card transaction is already running
     * @throws LibraryCheckedException if the data could not be processed
     */
    @Override
    public void resumeTransactionProcessing(byte[] data) throws ReaderBusyException, LibraryCheckedException {

        if (core.isBusy())
            throw new ReaderBusyException(decodeString((short) -113, 803797221, (byte) -114, -1581261485, -96).intern());

        ArrayList<BerTlv> tlvs = TLVUtility.parseTlv(data, ContentType.TDO,
                decodeString((short) 19, 803797286, (byte) 79, -1581261507, -96).intern());

        // A null parse result closes the session. Otherwise flags are reset before the new TLV
        // tree replaces the current one.
        if (tlvs == null) {
            core.finishSession();
        } else {
            core.resetFlags();

            // resuming operation on received TLV tree
            core.replaceTlv(tlvs);
        }
    }


    @Override
    public void readCard(ArrayList<Tag> tagslist) throws ReaderBusyException {
        if (null == tagslist)
            throw new LibraryUncheckedException(ExceptionCode.X6F42);
        if (core.isBusy()) {
            throw new ReaderBusyException(decodeString((short) -7, 803797149, (byte) 43, -1581261468, -96).intern());
        }
        // The tag list and the transaction type are stored on the core before the thread that runs
        // it is started.
        core.sendTagList(tagslist);
        core.sendTransactionType(TransactionType.TRANSACTION_TYPE_PURCHASE);

        Thread t = new Thread(core, "");
        core.resetFlags();
        t.start();
    }

    @Override
    public void prepareForTransaction() throws ReaderBusyException {
        if (core.isBusy()) {
            throw new ReaderBusyException(decodeString((short) -7, 803797149, (byte) 43, -1581261468, -96).intern());
        }
    }

    @Override
    public void initiatePayment(PaymentData paymentData) throws ReaderBusyException, LibraryCheckedException {
        if (paymentData == null)
            throw new LibraryUncheckedException(ExceptionCode.X6F42);

        if (core.isBusy()) {
            throw new ReaderBusyException(decodeString((short) -7, 803797149, (byte) 43, -1581261468, -96).intern());
        }

        // The payment data is stored before resetFlags and the thread start, in the same order as
        // in readCard.
        core.startPayment(paymentData);

        Thread t = new Thread(core, "");
        core.resetFlags();
        t.start();
    }

    // rebuilds a message from the encoded character table
    private static String decodeString(short step, int index, byte mask, int firstChar, int lengthAdjust) {
        StringBuilder builder = new StringBuilder();
        int base = lengthBase;
        // Every call here passes -96, which with lengthBase 95 makes length -1, so the length is
        // always read from the table.
        int length = lengthAdjust + base;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            byte[] data = charData;
            if (data != null) {
                // The length sits at position index + dataOffset, and the byte cast keeps it
                // within -128 to 127.
                length = (byte) (data[dataOffset + index] + base);
            } else {
                length = (short) (charTable[dataOffset + index] + base);
            }
        }
        // A length of zero or less yields an empty string.
        if (length > 0) {
            // When the length came from the table, characters are read backwards from index +
            // dataOffset + length - 1 down to the slot just after the length byte.
            int position = index + length - 2 + dataOffset + (lengthFromTable ? 1 : 0);
            // The first character comes from the arguments alone, not from the table.
            char c = (char) (firstChar + charBase);
            builder.append(c);
            for (int k = 1; k < length; k++) {
                byte[] data = charData;
                if (data != null) {
                    // Each further character is the previous one plus the table byte shifted by
                    // step, narrowed to a byte and then XORed with mask. The char addition wraps
                    // modulo 65536.
                    c += (byte) (data[position] + step) ^ mask;
                } else {
                    c += (short) (charTable[position] + step) ^ mask;
                }
                position--;
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
