/*
 * Declares the operations of an initialized library: preparing, starting, resuming, proceeding
 * with and aborting payments, reading card tags, changing a PIN and cleaning up. Every method but
 * abortTransaction declares ReaderBusyException.
 */
package com.sylatix.terminalsdk;

import com.sylatix.terminalsdk.emv.Tag;
import com.sylatix.terminalsdk.exception.LibraryCheckedException;
import com.sylatix.terminalsdk.exception.ReaderBusyException;
import com.sylatix.terminalsdk.objects.PaymentData;

import java.util.ArrayList;

/**
 * The transactions of an initialized library.
 */
public interface TransactionInterface {

    void changePin() throws ReaderBusyException;

    void clean() throws ReaderBusyException, LibraryCheckedException;

    void abortTransaction();

    /**
     * Takes and returns plain Object, so callers must cast the result themselves.
     */
    Object executeCommand$ff38646(Object command) throws ReaderBusyException;

    void proceedWithMastercardTransaction(PaymentData paymentData, byte[] cardData)
            throws LibraryCheckedException, ReaderBusyException;

    void resumeTransactionProcessing(byte[] data) throws ReaderBusyException, LibraryCheckedException;

    /**
     * Takes a mutable ArrayList of dictionary Tag entries naming the data to read.
     */
    void readCard(ArrayList<Tag> tags) throws ReaderBusyException;

    void prepareForTransaction() throws ReaderBusyException;

    void initiatePayment(PaymentData paymentData) throws ReaderBusyException, LibraryCheckedException;
}
