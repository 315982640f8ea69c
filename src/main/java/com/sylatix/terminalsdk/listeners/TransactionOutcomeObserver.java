/*
 * Supplied by the caller, it receives the ReaderOutcome once a transaction ends.
 */
package com.sylatix.terminalsdk.listeners;

import com.sylatix.terminalsdk.objects.ReaderOutcome;

public interface TransactionOutcomeObserver {

    void transactionOutcome(ReaderOutcome outcome);
}
