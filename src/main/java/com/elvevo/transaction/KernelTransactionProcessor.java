/*
 * Runs a transaction on the card kernel: it fills the kernel parameters from the transaction data
 * and billing parameters, opens a session on the card channel, then returns the runner's result
 * for that session.
 */
package com.elvevo.transaction;

import android.content.Context;

import com.sylatix.terminalsdk.listeners.CardCommunicationProvider;
import com.elvevo.api.TransactionProcessor;
import com.elvevo.billing.Parameters;
import com.s.w.TransactionOutcome;
import com.elvevo.data.TransactionData;
import com.elvevo.kernel.CardChannel;
import com.elvevo.kernel.KernelConnector;
import com.elvevo.kernel.KernelSession;
import com.elvevo.processing.TransactionRunner;

import kotlin.coroutines.Continuation;

public final class KernelTransactionProcessor implements TransactionProcessor {
    private final TransactionRunner builder;
    private final CardCommunicationProvider cardCommunicationProvider;
    private KernelConnector connect;

    public KernelTransactionProcessor(CardCommunicationProvider cardCommunicationProvider, TransactionRunner runner, Context context) {
        this.cardCommunicationProvider = cardCommunicationProvider;
        this.builder = runner;
        // Created once per processor and reused by every process call.
        this.connect = KernelConnector.create(context);
    }

    @Override
    public final Object process(TransactionData data, Parameters parameters, Continuation<? super TransactionOutcome> continuation) {
        ServiceProxy.buildParameters(data, parameters);
        // The communication provider must also be a CardChannel, or this cast throws
        // ClassCastException.
        KernelSession session = this.connect.open((CardChannel) this.cardCommunicationProvider);
        return this.builder.run(session).getResult();
    }
}
