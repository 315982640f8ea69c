package com.stripe.stripeterminal;

import android.content.Context;
import android.os.Handler;

import com.stripe.stripeterminal.external.callable.BluetoothReaderListener;
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback;
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider;
import com.stripe.stripeterminal.external.callable.DiscoveryListener;
import com.stripe.stripeterminal.external.callable.PaymentCallback;
import com.stripe.stripeterminal.external.callable.ReaderCallback;
import com.stripe.stripeterminal.external.callable.TerminalListener;
import com.stripe.stripeterminal.external.models.BatteryStatus;
import com.stripe.stripeterminal.external.models.CardPresentDetails;
import com.stripe.stripeterminal.external.models.ConnectionStatus;
import com.stripe.stripeterminal.external.models.ConnectionTokenException;
import com.stripe.stripeterminal.external.models.DiscoveryMethod;
import com.stripe.stripeterminal.external.models.PaymentStatus;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.ReaderEvent;
import com.stripe.stripeterminal.external.models.TerminalException;
import com.stripe.stripeterminal.internal.common.LocalMobileReader;
import com.stripe.cots.aidlservice.CotsActivateReaderResponse;
import com.stripe.cots.aidlservice.CotsCollectPaymentMethodResponse;
import com.stripe.cots.aidlservice.CotsDiscoverReaderResponse;
import com.stripe.cots.aidlservice.CotsPaymentStatus;
import com.s.w.CotsExecutors;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import stubs.readers.ReaderDevice;

/**
 * The card-reader SDK's entry: it finds readers, connects one with a connection token from the
 * app's provider, reads cards on it, and tells the app's TerminalListener how the reader and the
 * payment stand. Every callback to the app comes on the main thread. With Tap to Pay the phone
 * itself is the reader: its calls go to the contactless service, one at a time off the main thread.
 */
public class Terminal {

    /** Below this battery level a reader's battery is LOW, below CRITICAL_BATTERY critical. */
    private static final float LOW_BATTERY = 0.2f;
    private static final float CRITICAL_BATTERY = 0.05f;

    private static Terminal instance;

    private final Handler main;
    private final Context context;
    private LocalMobileReader phone;
    /** The phone while it is the connected reader. */
    private LocalMobileReader localMobile;
    private final ConnectionTokenProvider tokenProvider;
    private final TerminalListener listener;
    private ConnectionStatus connectionStatus = ConnectionStatus.NOT_CONNECTED;
    private PaymentStatus paymentStatus = PaymentStatus.NOT_READY;
    private ReaderDevice device;
    private Reader connectedReader;
    private BluetoothReaderListener readerListener;
    private PaymentCallback collecting;

    private Terminal(Context context, ConnectionTokenProvider tokenProvider, TerminalListener listener) {
        this.main = new Handler(context.getMainLooper());
        this.context = context;
        this.tokenProvider = tokenProvider;
        this.listener = listener;
    }

    /** Starts the SDK with the app's token provider and listener; a new start lets go of any reader. */
    public static Terminal initTerminal(Context context, ConnectionTokenProvider tokenProvider, TerminalListener listener) {
        if (instance != null && instance.device != null) {
            instance.device.disconnect();
        }
        instance = new Terminal(context.getApplicationContext(), tokenProvider, listener);
        return instance;
    }

    public static Terminal getInstance() {
        if (instance == null) {
            throw new IllegalStateException("initTerminal must be called before getInstance");
        }
        return instance;
    }

    /** Reports the readers that the discovery method finds. */
    public void discoverReaders(DiscoveryMethod method, DiscoveryListener discoveryListener) {
        if (method == DiscoveryMethod.LOCAL_MOBILE) {
            CotsExecutors.getExecutor().execute(() -> {
                List<Reader> readers = new ArrayList<>();
                try {
                    CotsDiscoverReaderResponse found = phone().discover();
                    readers.add(new Reader(found.reader_id, found.device_type));
                } catch (TerminalException e) {
                    // no reader found
                }
                main.post(() -> discoveryListener.onUpdateDiscoveredReaders(readers));
            });
            return;
        }
        List<Reader> readers = new ArrayList<>();
        for (ReaderDevice found : ReaderDevice.nearby(method == DiscoveryMethod.BLUETOOTH_SCAN)) {
            readers.add(new Reader(found.serialNumber(), found.model()));
        }
        main.post(() -> discoveryListener.onUpdateDiscoveredReaders(readers));
    }

    /** Connects a Bluetooth reader; its battery level goes to the reader listener. */
    public void connectBluetoothReader(Reader reader, BluetoothReaderListener readerListener, ReaderCallback callback) {
        connect(reader, true, readerListener, callback);
    }

    public void connectInternetReader(Reader reader, ReaderCallback callback) {
        connect(reader, false, null, callback);
    }

    /** Makes the phone the reader (Tap to Pay): the contactless service activates it with a connection token. */
    public void connectLocalMobileReader(Reader reader, ReaderCallback callback) {
        connectWithToken(callback, token -> CotsExecutors.getExecutor().execute(() -> {
            try {
                CotsActivateReaderResponse activated = phone().activate(reader.getSerialNumber(), token);
                if (!activated.error.isEmpty()) {
                    throw new TerminalException(activated.error, null);
                }
            } catch (TerminalException e) {
                main.post(() -> connectFailed(callback, e));
                return;
            }
            main.post(() -> {
                localMobile = phone();
                connectedReader = reader;
                setConnectionStatus(ConnectionStatus.CONNECTED);
                setPaymentStatus(PaymentStatus.READY);
                callback.onSuccess(reader);
            });
        }));
    }

    private LocalMobileReader phone() {
        synchronized (this) {
            if (phone == null) {
                phone = new LocalMobileReader(context);
            }
            return phone;
        }
    }

    public Reader getConnectedReader() {
        return connectedReader;
    }

    /**
     * Waits for the connected reader to read a card, then hands the card to the callback; the
     * app charges it. Fails at once without a reader, or while another payment is being collected.
     */
    public void collectPaymentMethod(PaymentCallback callback) {
        collectPaymentMethod(0, null, callback);
    }

    /**
     * Collects the amount (in the currency's smallest unit): a card reader waits for a card; the
     * phone (Tap to Pay) shows its contactless payment screen with the amount.
     */
    public void collectPaymentMethod(long amount, String currency, PaymentCallback callback) {
        boolean connected = device != null || localMobile != null;
        if (!connected || collecting != null) {
            main.post(() -> callback.onFailure(new TerminalException(
                    !connected ? "No reader is connected" : "The reader is already collecting a payment", null)));
            return;
        }
        collecting = callback;
        setPaymentStatus(PaymentStatus.WAITING_FOR_INPUT);
        if (localMobile != null) {
            LocalMobileReader reader = localMobile;
            CotsExecutors.getExecutor().execute(() -> collectOnPhone(reader, amount, currency == null ? "usd" : currency));
        }
    }

    /** Runs off the main thread: waits for the phone's payment screen, then answers on the main thread. */
    private void collectOnPhone(LocalMobileReader reader, long amount, String currency) {
        CotsCollectPaymentMethodResponse collected;
        try {
            collected = reader.collectPayment(amount, currency);
        } catch (TerminalException e) {
            main.post(() -> collectedOnPhone(reader, null, e));
            return;
        }
        TerminalException failure = collected.status == CotsPaymentStatus.SUCCEEDED ? null
                : new TerminalException(collected.error.isEmpty() ? "The payment was " + collected.status : collected.error,
                        null, collected.status == CotsPaymentStatus.CANCELED);
        main.post(() -> collectedOnPhone(reader, collected, failure));
    }

    private void collectedOnPhone(LocalMobileReader reader, CotsCollectPaymentMethodResponse collected, TerminalException failure) {
        PaymentCallback callback = collecting;
        if (localMobile != reader || callback == null) {
            return;
        }
        if (failure != null) {
            collecting = null;
            setPaymentStatus(PaymentStatus.READY);
            callback.onFailure(failure);
            return;
        }
        deliverCard(callback, collected.card_number, collected.exp_month, collected.exp_year);
    }

    /** Hands the card read for the payment being collected to its callback. */
    private void deliverCard(PaymentCallback callback, String number, int expMonth, int expYear) {
        collecting = null;
        setPaymentStatus(PaymentStatus.PROCESSING);
        callback.onSuccess(new CardPresentDetails(number, expMonth, expYear));
        setPaymentStatus(PaymentStatus.READY);
    }

    private void connect(Reader reader, boolean bluetooth, BluetoothReaderListener readerListener, ReaderCallback callback) {
        ReaderDevice target = ReaderDevice.find(reader.getSerialNumber());
        if (target == null || target.isBluetooth() != bluetooth) {
            main.post(() -> callback.onFailure(new TerminalException("No such reader: " + reader.getSerialNumber(), null)));
            return;
        }
        connectWithToken(callback, token -> {
            try {
                target.activate(token);
            } catch (IOException e) {
                main.post(() -> connectFailed(callback, new TerminalException(e.getMessage(), e)));
                return;
            }
            main.post(() -> connected(reader, target, readerListener, callback));
        });
    }

    /**
     * Lets go of the connected reader and fetches a connection token, which goes to activate;
     * when no token comes the connection fails.
     */
    private void connectWithToken(ReaderCallback callback, Consumer<String> activate) {
        release();
        setConnectionStatus(ConnectionStatus.CONNECTING);
        tokenProvider.fetchConnectionToken(new ConnectionTokenCallback() {
            @Override
            public void onSuccess(String token) {
                activate.accept(token);
            }

            @Override
            public void onFailure(ConnectionTokenException e) {
                main.post(() -> connectFailed(callback, new TerminalException(e.getMessage(), e)));
            }
        });
    }

    private void connected(Reader reader, ReaderDevice target, BluetoothReaderListener readerListener, ReaderCallback callback) {
        device = target;
        connectedReader = reader;
        this.readerListener = readerListener;
        target.connect(new DeviceListener(target));
        setConnectionStatus(ConnectionStatus.CONNECTED);
        setPaymentStatus(PaymentStatus.READY);
        callback.onSuccess(reader);
        reportBattery(target.batteryLevel(), target.isCharging());
    }

    private void connectFailed(ReaderCallback callback, TerminalException e) {
        setConnectionStatus(ConnectionStatus.NOT_CONNECTED);
        callback.onFailure(e);
    }

    /** Lets go of the connected reader, failing a payment that waits for a card. */
    private void release() {
        if (device != null) {
            device.disconnect();
        }
        if (localMobile != null) {
            LocalMobileReader reader = localMobile;
            if (collecting != null) {
                try {
                    reader.cancelCollectPayment();
                } catch (TerminalException e) {
                    // nothing was waiting
                }
            }
            CotsExecutors.getExecutor().execute(() -> {
                try {
                    reader.disconnect();
                } catch (TerminalException e) {
                    // the phone stays inactive
                }
            });
        }
        localMobile = null;
        device = null;
        connectedReader = null;
        readerListener = null;
        PaymentCallback waiting = collecting;
        collecting = null;
        if (waiting != null) {
            waiting.onFailure(new TerminalException("The reader disconnected", null));
        }
        setPaymentStatus(PaymentStatus.NOT_READY);
        setConnectionStatus(ConnectionStatus.NOT_CONNECTED);
    }

    private void reportBattery(float level, boolean charging) {
        if (readerListener == null) {
            return;
        }
        BatteryStatus status = level < CRITICAL_BATTERY ? BatteryStatus.CRITICAL
                : level < LOW_BATTERY ? BatteryStatus.LOW : BatteryStatus.NOMINAL;
        readerListener.onBatteryLevelUpdate(level, status, charging);
    }

    private void setConnectionStatus(ConnectionStatus status) {
        if (status != connectionStatus) {
            connectionStatus = status;
            listener.onConnectionStatusChange(status);
        }
    }

    private void setPaymentStatus(PaymentStatus status) {
        if (status != paymentStatus) {
            paymentStatus = status;
            listener.onPaymentStatusChange(status);
        }
    }

    /** Passes what the connected reader reports to the app, on the main thread. */
    private class DeviceListener implements ReaderDevice.Listener {

        private final ReaderDevice source;

        DeviceListener(ReaderDevice source) {
            this.source = source;
        }

        /** Runs the step only while this reader is still the connected one. */
        private void onMain(Runnable step) {
            main.post(() -> {
                if (device == source) {
                    step.run();
                }
            });
        }

        @Override
        public void onCardPresented(String number, int expMonth, int expYear) {
            onMain(() -> {
                PaymentCallback callback = collecting;
                if (callback == null) {
                    return;
                }
                deliverCard(callback, number, expMonth, expYear);
            });
        }

        @Override
        public void onConnectionLost() {
            onMain(() -> {
                Reader lost = connectedReader;
                device = null;
                release();
                listener.onUnexpectedReaderDisconnect(lost);
            });
        }

        @Override
        public void onReaderEvent(String event) {
            onMain(() -> listener.onReportReaderEvent(ReaderEvent.valueOf(event)));
        }

        @Override
        public void onLowBattery() {
            onMain(listener::onReportLowBatteryWarning);
        }

        @Override
        public void onBatteryChanged(float level, boolean charging) {
            onMain(() -> reportBattery(level, charging));
        }
    }
}
