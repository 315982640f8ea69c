package nudge.payment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/**
 * Starts the backend stand-in on this machine for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected static final String TOKEN = "sk_test_seed_merchant_token";

    protected BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start(0);
        System.setProperty(PocketVendorClient.BACKEND_URL_PROPERTY, backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty(PocketVendorClient.BACKEND_URL_PROPERTY);
    }

    /** Signs in as the seeded merchant through the backend, as the sign-in screens do. */
    protected void signIn(String token) {
        NudgeApplication.getInstance().setAuthToken(token);
        PocketVendorClient.setAccessToken(token);
    }

    /** Runs the main looper until the condition holds, as network answers arrive on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
