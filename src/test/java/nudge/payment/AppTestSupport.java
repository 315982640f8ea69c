package nudge.payment;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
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

    /** Does what the web view would: submits the sign-in page's form and follows it to its answer. */
    public static HttpURLConnection submitSignInForm(String url, String email, String password) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("email=" + Uri.encode(email) + "&password=" + Uri.encode(password)).getBytes(StandardCharsets.UTF_8));
        }
        connection.getResponseCode();
        return connection;
    }

    /** Reports a page, or a part of one, that failed with the given code to the web view's client, as the web view does. */
    public static void failPage(WebView webView, String url, int code, boolean mainFrame) {
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "POST"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return code; }
            public CharSequence getDescription() { return "HTTP " + code; }
        };
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request, error);
    }
}
