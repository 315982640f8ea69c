package com.elvevo.listener;

import com.elvevo.core.TransactionOutcome;

public interface OutcomeListener {
    void onFinished();

    void onOutcome(TransactionOutcome outcome);
}
