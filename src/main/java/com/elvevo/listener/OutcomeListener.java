/*
 * Callback for a transaction: receives its outcome, and a separate signal once processing
 * finishes.
 */
package com.elvevo.listener;

import com.s.w.TransactionOutcome;

public interface OutcomeListener {
    void onFinished();

    void onOutcome(TransactionOutcome outcome);
}
