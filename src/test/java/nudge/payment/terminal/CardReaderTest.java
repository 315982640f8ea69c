/*
 * Exercises the card-reader SDK as the app sets it up: connection tokens from the backend, reader
 * discovery, Bluetooth and internet connection, reader events and card collection. The listener's
 * output is checked through System.out, which capturePrints swaps for a buffer before each test
 * and restorePrints puts back after it. Outcome turns each SDK callback into a value that a test
 * can wait for. discover and connectBluetooth chain discovery, connection and a lookup of the
 * matching ReaderDevice, whose methods play the reader's side. The battery list keeps every
 * battery callback of the Bluetooth connection, so tests can count updates.
 */
package nudge.payment.terminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback;
import com.stripe.stripeterminal.external.callable.PaymentCallback;
import com.stripe.stripeterminal.external.callable.ReaderCallback;
import com.stripe.stripeterminal.external.models.BatteryStatus;
import com.stripe.stripeterminal.external.models.CardPresentDetails;
import com.stripe.stripeterminal.external.models.ConnectionTokenException;
import com.stripe.stripeterminal.external.models.DiscoveryMethod;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.TerminalException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import nudge.payment.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.readers.ReaderDevice;

/** The card-reader SDK as the app starts it: token, discovery, connection, reader reports and card reads. */
public class CardReaderTest extends AppTestSupport {

    /**
     * JUnit makes a new instance for each test, so this buffer holds one test's output and each
     * contains check spans all of that test's prints.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream stdout;
    private final List<String> battery = new ArrayList<>();

    @Before
    public void capturePrints() {
        stdout = System.out;
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void restorePrints() {
        // Restoring in @After puts the real stream back even when an assertion fails.
        System.setOut(stdout);
    }

    private String printed() {
        return printed.toString();
    }

    /** Result of a callback: the value on success, the exception on failure. */
    private static class Outcome<T> extends AtomicReference<Object> implements ReaderCallback, PaymentCallback,
            ConnectionTokenCallback {
        /**
         * One class serves reader, payment and token callbacks; whichever callback runs stores its
         * value or exception. T only names the expected success type, since get returns Object and
         * callers cast.
         */
        public void onSuccess(Reader reader) { set(reader); }
        public void onSuccess(CardPresentDetails card) { set(card); }
        public void onSuccess(String token) { set(token); }
        public void onFailure(TerminalException e) { set(e); }
        public void onFailure(ConnectionTokenException e) { set(e); }

        /**
         * A callback that passes null cannot be told apart from one that has not run yet.
         */
        Object await() {
            waitFor(() -> get() != null);
            return get();
        }
    }

    private Reader discover(DiscoveryMethod method, int index) {
        // The discovery callback receives the whole reader list, which this reference keeps for
        // the polling wait.
        AtomicReference<List<Reader>> found = new AtomicReference<>();
        Terminal.getInstance().discoverReaders(method, found::set);
        waitFor(() -> found.get() != null);
        // index picks a reader by its place in the list; a shorter list throws
        // IndexOutOfBoundsException.
        return found.get().get(index);
    }

    private ReaderDevice connectBluetooth() {
        Reader reader = discover(DiscoveryMethod.BLUETOOTH_SCAN, 0);
        Outcome<Reader> connected = new Outcome<>();
        Terminal.getInstance().connectBluetoothReader(reader,
                (level, status, charging) -> battery.add(level + " " + status + " " + charging), connected);
        // Success must hand back a reader equal to the one that was passed in.
        assertEquals(reader, connected.await());
        // The serial number links the SDK's Reader to the ReaderDevice that plays the hardware.
        return ReaderDevice.find(reader.getSerialNumber());
    }

    @Test
    public void connectingAReaderRegistersItWithATokenFromTheBackend() {
        signIn(TOKEN);
        ReaderDevice device = connectBluetooth();
        assertEquals(device.serialNumber(), Terminal.getInstance().getConnectedReader().getSerialNumber());
        // Connecting gives exactly one battery report.
        assertEquals("[0.82 NOMINAL false]", battery.toString());
        assertTrue(printed().contains("onConnectionStatusChange"));
        assertTrue(printed().contains("onPaymentStatusChange: READY"));

        // Index 1 of the internet list is the reader whose serial number is checked below.
        Reader internet = discover(DiscoveryMethod.INTERNET, 1);
        Outcome<Reader> connected = new Outcome<>();
        Terminal.getInstance().connectInternetReader(internet, connected);
        assertEquals(internet, connected.await());
        assertEquals("NTS-31DD-0040", Terminal.getInstance().getConnectedReader().getSerialNumber());
        // Connecting the internet reader added no battery report.
        assertEquals(1, battery.size());
    }

    @Test
    public void tokenFailuresReachOnFailureAndLeaveNoReaderConnected() {
        // refused: not signed in, so the backend answers 401 without a secret
        Outcome<Reader> refused = new Outcome<>();
        Terminal.getInstance().connectInternetReader(discover(DiscoveryMethod.INTERNET, 0), refused);
        assertTrue(refused.await() instanceof TerminalException);
        // The token failure arrives wrapped: the TerminalException's cause is the
        // ConnectionTokenException.
        assertTrue(((TerminalException) refused.get()).getCause() instanceof ConnectionTokenException);
        assertNull(Terminal.getInstance().getConnectedReader());

        // unreachable backend: the network failure reaches onFailure too
        signIn(TOKEN);
        // TokenProvider is called directly here, with no reader connection involved.
        backend.stop();
        Outcome<String> token = new Outcome<>();
        new TokenProvider().fetchConnectionToken(token);
        assertTrue(token.await() instanceof ConnectionTokenException);

        // a connection token the backend never issued is refused by the reader's registration
        startBackend();
        // Terminal is initialised again with a provider that returns the same fixed token on every
        // call, and the backend runs again, so the refusal can only come from registration.
        Terminal.initTerminal(nudge.payment.NudgeApplication.getInstance(), callback -> callback.onSuccess("pst_forged"),
                new TerminalEventListener());
        Outcome<Reader> forged = new Outcome<>();
        Terminal.getInstance().connectInternetReader(discover(DiscoveryMethod.INTERNET, 0), forged);
        // The refusal is recognised by its message containing the HTTP status 401.
        assertTrue(((Exception) forged.await()).getMessage().contains("401"));
        assertNull(Terminal.getInstance().getConnectedReader());
    }

    @Test
    public void readerReportsReachTheListenerAndADroppedReaderFailsTheWaitingPayment() {
        signIn(TOKEN);
        ReaderDevice device = connectBluetooth();
        device.raiseEvent("CARD_INSERTED");
        device.reportLowBattery();
        device.setBattery(0.04f, false);
        // Two entries: the report from connecting and the 0.04 level set above.
        waitFor(() -> battery.size() == 2);
        assertEquals("0.04 CRITICAL false", battery.get(1));
        assertTrue(printed().contains("onReportReaderEvent"));
        assertTrue(printed().contains("onReportLowBatteryWarning"));

        Outcome<CardPresentDetails> payment = new Outcome<>();
        Terminal.getInstance().collectPaymentMethod(payment);
        // The reader drops while collection waits for a card, so the pending callback fails with
        // "The reader disconnected".
        device.dropConnection();
        assertEquals("The reader disconnected", ((TerminalException) payment.await()).getMessage());
        assertTrue(printed().contains("onUnexpectedReaderDisconnect"));
        assertNull(Terminal.getInstance().getConnectedReader());
        // A battery change after the disconnect must not reach the list, which stays at two
        // entries.
        device.setBattery(0.5f, true);
        waitFor(() -> true);
        assertEquals(2, battery.size());
    }

    @Test
    public void theReaderReadsOneCardPerPayment() {
        Outcome<CardPresentDetails> noReader = new Outcome<>();
        Terminal.getInstance().collectPaymentMethod(noReader);
        // With no reader connected, collection fails through onFailure, not by throwing.
        assertEquals("No reader is connected", ((TerminalException) noReader.await()).getMessage());

        signIn(TOKEN);
        ReaderDevice device = connectBluetooth();
        device.presentCard("4000000000000077", 1, 2031); // before the payment: not read
        waitFor(() -> true);
        Outcome<CardPresentDetails> payment = new Outcome<>();
        Terminal.getInstance().collectPaymentMethod(payment);
        Outcome<CardPresentDetails> second = new Outcome<>();
        // A second collection while the first is pending fails with a TerminalException, and the
        // first keeps waiting.
        Terminal.getInstance().collectPaymentMethod(second);
        assertTrue(second.await() instanceof TerminalException);
        assertTrue(printed().contains("onPaymentStatusChange: WAITING_FOR_INPUT"));
        // Only a card presented after collection started is read, so the 4242 card comes back and
        // the earlier one does not.
        device.presentCard("4242424242424242", 12, 2030);
        CardPresentDetails card = (CardPresentDetails) payment.await();
        assertEquals("4242424242424242 12 2030", card.getNumber() + " " + card.getExpMonth() + " " + card.getExpYear());
        assertTrue(printed().contains("onPaymentStatusChange: PROCESSING"));
    }
}
