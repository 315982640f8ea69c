// Stand-in for card-reader hardware (which can't be had here): the Bluetooth readers nearby and
// the internet readers on the merchant's network that the card-reader SDK finds. Each has a serial
// number, a model and a battery; like a real reader it registers with the backend before it takes
// cards, by posting the SDK's connection token to /v3/terminal/readers/activate on the backend
// named by the system property nudge.backend.url. Tests (or a person at the start command) work
// the reader through its controls: present a card, drop the connection, raise a reader event,
// report low battery, change the battery.
package stubs.readers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReaderDevice {

    /** What a connected reader tells the SDK; calls come on the thread that works the control. */
    public interface Listener {
        void onCardPresented(String number, int expMonth, int expYear);

        void onConnectionLost();

        void onReaderEvent(String event);

        void onLowBattery();

        void onBatteryChanged(float level, boolean charging);
    }

    private static final List<ReaderDevice> DEVICES = Arrays.asList(
            new ReaderDevice(true, "BT-200", "BT2-4F1A-0031", 0.82f, false),
            new ReaderDevice(true, "BT-200", "BT2-4F1A-0032", 0.35f, true),
            new ReaderDevice(true, "BT-M2", "BTM-77C0-0007", 0.64f, false),
            new ReaderDevice(false, "NET-E", "NTE-90AB-0112", 1f, true),
            new ReaderDevice(false, "NET-S", "NTS-31DD-0040", 1f, true));

    private final boolean bluetooth;
    private final String model;
    private final String serialNumber;
    private float batteryLevel;
    private boolean charging;
    private Listener listener;

    private ReaderDevice(boolean bluetooth, String model, String serialNumber, float batteryLevel, boolean charging) {
        this.bluetooth = bluetooth;
        this.model = model;
        this.serialNumber = serialNumber;
        this.batteryLevel = batteryLevel;
        this.charging = charging;
    }

    /** The Bluetooth readers in range, or the internet readers on the network. */
    public static List<ReaderDevice> nearby(boolean bluetooth) {
        List<ReaderDevice> found = new ArrayList<>();
        for (ReaderDevice device : DEVICES) {
            if (device.bluetooth == bluetooth) {
                found.add(device);
            }
        }
        return found;
    }

    /** The reader with this serial number, or null. */
    public static ReaderDevice find(String serialNumber) {
        for (ReaderDevice device : DEVICES) {
            if (device.serialNumber.equals(serialNumber)) {
                return device;
            }
        }
        return null;
    }

    public boolean isBluetooth() {
        return bluetooth;
    }

    public String model() {
        return model;
    }

    public String serialNumber() {
        return serialNumber;
    }

    public synchronized float batteryLevel() {
        return batteryLevel;
    }

    public synchronized boolean isCharging() {
        return charging;
    }

    /** Registers with the backend using the connection token; throws if the backend refuses it. */
    public void activate(String connectionToken) throws IOException {
        String base = System.getProperty("nudge.backend.url");
        if (base == null) {
            throw new IOException("The reader has no backend to register with (nudge.backend.url is not set)");
        }
        URL url = new URL((base.endsWith("/") ? base : base + "/") + "v3/terminal/readers/activate");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            byte[] form = ("connection_token=" + encode(connectionToken) + "&serial_number=" + encode(serialNumber))
                    .getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form);
            }
            int status = connection.getResponseCode();
            if (status != 200) {
                InputStream error = connection.getErrorStream();
                String body = error == null ? "" : new String(error.readAllBytes(), StandardCharsets.UTF_8);
                throw new IOException("The backend refused the reader (" + status + "): " + body);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** The SDK holds the reader from now on; its controls report to this listener. */
    public synchronized void connect(Listener listener) {
        this.listener = listener;
    }

    /** The SDK lets go of the reader. */
    public synchronized void disconnect() {
        listener = null;
    }

    /** Taps or inserts a card; false when no SDK holds the reader. */
    public boolean presentCard(String number, int expMonth, int expYear) {
        Listener current = current();
        if (current != null) {
            current.onCardPresented(number, expMonth, expYear);
        }
        return current != null;
    }

    /** The connection breaks (out of range, switched off, unplugged). */
    public void dropConnection() {
        Listener current;
        synchronized (this) {
            current = listener;
            listener = null;
        }
        if (current != null) {
            current.onConnectionLost();
        }
    }

    /** The reader reports something the cardholder did, such as CARD_INSERTED or CARD_REMOVED. */
    public void raiseEvent(String event) {
        Listener current = current();
        if (current != null) {
            current.onReaderEvent(event);
        }
    }

    public void reportLowBattery() {
        Listener current = current();
        if (current != null) {
            current.onLowBattery();
        }
    }

    public void setBattery(float level, boolean charging) {
        Listener current;
        synchronized (this) {
            this.batteryLevel = level;
            this.charging = charging;
            current = listener;
        }
        if (current != null) {
            current.onBatteryChanged(level, charging);
        }
    }

    private synchronized Listener current() {
        return listener;
    }

    private static String encode(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }
}
