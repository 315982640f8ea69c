package com.stripe.stripeterminal.external.callable;

import com.stripe.stripeterminal.external.models.ConnectionStatus;
import com.stripe.stripeterminal.external.models.PaymentStatus;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.ReaderEvent;

/** What the terminal reports to the app about its reader; each call comes on the main thread. */
public interface TerminalListener {

    void onUnexpectedReaderDisconnect(Reader reader);

    void onReportReaderEvent(ReaderEvent readerEvent);

    void onReportLowBatteryWarning();

    void onConnectionStatusChange(ConnectionStatus status);

    void onPaymentStatusChange(PaymentStatus status);
}
