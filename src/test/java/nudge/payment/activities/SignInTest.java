package nudge.payment.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nudge.payment.AppTestSupport;
import nudge.payment.NudgeApplication;
import nudge.payment.PocketVendorClient;
import nudge.payment.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class SignInTest extends AppTestSupport {

    private EnterpriseLoginActivity enterpriseLogin(String email, String password) {
        EnterpriseLoginActivity activity = Robolectric.buildActivity(EnterpriseLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    @Test
    public void enterpriseLoginStoresTheTokensAndOpensTheHomeScreen() {
        EnterpriseLoginActivity activity = enterpriseLogin("merchant@example.com", "password123");
        waitFor(activity::isFinishing);

        String token = NudgeApplication.getInstance().getAuthToken();
        assertNotNull(token);
        assertEquals(token, PocketVendorClient.getAccessToken());
        assertEquals("pk_test_seedmerchant001", NudgeApplication.getInstance().getPublishableToken());
        assertTrue(NudgeApplication.getInstance().isEnterpriseUser());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AmountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }

    @Test
    public void enterpriseLoginWithAWrongPasswordShowsTheAuthError() {
        EnterpriseLoginActivity activity = enterpriseLogin("merchant@example.com", "wrong");
        Button button = activity.findViewById(R.id.login_button);
        waitFor(button::isEnabled);

        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.auth_error), dialog.getContentText());
        assertNull(NudgeApplication.getInstance().getAuthToken());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void enterpriseLoginWithBlankFieldsAsksForTheEmail() {
        EnterpriseLoginActivity activity = enterpriseLogin("", "");
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.error_email_cannot_be_blank), dialog.getContentText());
        assertTrue(activity.findViewById(R.id.login_button).isEnabled());
    }

    /** Does what the web view would: submits the sign-in page's form and follows it to its answer. */
    private static HttpURLConnection submitSignInForm(String url, String email, String password) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("email=" + Uri.encode(email) + "&password=" + Uri.encode(password)).getBytes(StandardCharsets.UTF_8));
        }
        connection.getResponseCode();
        return connection;
    }

    @Test
    public void welcomeSignInStoresTheTokensFromTheCallbackAndOpensTheHomeScreen() throws IOException {
        StripeAuthWebViewActivity activity = Robolectric.buildActivity(StripeAuthWebViewActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        String page = shadowOf(webView).getLastLoadedUrl();
        assertEquals(PocketVendorClient.OAuthURL(), page);

        HttpURLConnection answer = submitSignInForm(page, "merchant@example.com", "password123");
        assertEquals(302, answer.getResponseCode());
        String callback = answer.getHeaderField("Location");
        shadowOf(webView).getWebViewClient().onPageFinished(webView, callback);

        String token = NudgeApplication.getInstance().getAuthToken();
        assertEquals(Uri.parse(callback).getQueryParameter("access_token"), token);
        assertEquals(token, PocketVendorClient.getAccessToken());
        assertEquals("pk_test_seedmerchant001", NudgeApplication.getInstance().getPublishableToken());
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AmountActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void failPage(WebView webView, String url, int code) {
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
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

    @Test
    public void welcomeSignInRefusedOrFailedShowsItsDialogAndClosingItEndsTheScreen() throws IOException {
        ActivityController<StripeAuthWebViewActivity> controller = Robolectric.buildActivity(StripeAuthWebViewActivity.class).setup();
        StripeAuthWebViewActivity activity = controller.get();
        WebView webView = activity.findViewById(R.id.web_view);
        String page = shadowOf(webView).getLastLoadedUrl();
        HttpURLConnection answer = submitSignInForm(page, "merchant@example.com", "wrong");
        failPage(webView, page, answer.getResponseCode());

        SweetAlertDialog denied = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.auth_denied), denied.getContentText());
        assertNull(NudgeApplication.getInstance().getAuthToken());

        failPage(webView, page, WebViewErrorCodes.HOST_LOOKUP);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.auth_error), ((SweetAlertDialog) failed).getContentText());
        failed.dismiss();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    /** The web view's own code for a host that can't be found. */
    private static final class WebViewErrorCodes {
        static final int HOST_LOOKUP = android.webkit.WebViewClient.ERROR_HOST_LOOKUP;
    }
}
