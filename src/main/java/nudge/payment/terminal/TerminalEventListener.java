/*
 * Receives Stripe Terminal reader, connection and payment events and only writes each event's name
 * to standard output.
 */
package nudge.payment.terminal;

import com.stripe.stripeterminal.external.callable.TerminalListener;
import com.stripe.stripeterminal.external.models.ConnectionStatus;
import com.stripe.stripeterminal.external.models.PaymentStatus;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.ReaderEvent;

public class TerminalEventListener implements TerminalListener {
    @Override
    public void onUnexpectedReaderDisconnect(Reader reader) {
        // print adds no newline, so consecutive event names run together on one line.
        System.out.print("onUnexpectedReaderDisconnect");
    }

    public void onReportReaderEvent(ReaderEvent readerEvent) {
        System.out.print("onReportReaderEvent");
    }

    public void onReportLowBatteryWarning() {
        System.out.print("onReportLowBatteryWarning");
    }

    @Override
    public void onConnectionStatusChange(ConnectionStatus status) {
        System.out.print("onConnectionStatusChange");
    }

    @Override
    public void onPaymentStatusChange(PaymentStatus status) {
        // Payment status is the only event whose value is printed, framed by blank lines so it
        // stands apart from the others.
        System.out.print("\n\n\nonPaymentStatusChange: "+status.toString()+"\n\n\n");
    }
}
