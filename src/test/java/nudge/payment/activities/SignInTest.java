/*
 * Covers both sign-in paths: the enterprise email-and-password form, and the web sign-in page
 * whose redirect carries the tokens. A successful sign-in must store the auth token in both the
 * application and the API client, store the publishable key, and start the home screen. A failed
 * one shows a SweetAlertDialog and stores no token. The web path is driven by posting the page's
 * form outside the web view with submitSignInForm. The redirect target is then handed to the web
 * view's client as if the page had loaded it.
 */
package nudge.payment.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import nudge.payment.AppTestSupport;
import nudge.payment.NudgeApplication;
import nudge.payment.PocketVendorClient;
import nudge.payment.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

public class SignInTest extends AppTestSupport {

    /**
     * Submits the form and returns at once. The request runs asynchronously, so each caller waits
     * for its own end condition.
     */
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
        // The screen finishes once the tokens are stored and the home screen is started.
        waitFor(activity::isFinishing);

        String token = NudgeApplication.getInstance().getAuthToken();
        assertNotNull(token);
        assertEquals(token, PocketVendorClient.getAccessToken());
        assertEquals("pk_test_seedmerchant001", NudgeApplication.getInstance().getPublishableToken());
        assertTrue(NudgeApplication.getInstance().isEnterpriseUser());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AmountActivity.class.getName(), next.getComponent().getClassName());
        // The flags are compared exactly, so no other flag may be set on this intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }

    @Test
    public void enterpriseLoginWithAWrongPasswordShowsTheAuthError() {
        EnterpriseLoginActivity activity = enterpriseLogin("merchant@example.com", "wrong");
        Button button = activity.findViewById(R.id.login_button);
        // The button becoming enabled again marks the end of the failed attempt, after which the
        // dialog is read.
        waitFor(button::isEnabled);

        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.auth_error), dialog.getContentText());
        assertNull(NudgeApplication.getInstance().getAuthToken());
        // Nothing is started, so the user stays on the form.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void enterpriseLoginWithBlankFieldsAsksForTheEmail() {
        EnterpriseLoginActivity activity = enterpriseLogin("", "");
        // Blank fields are rejected at once, with no wait, and the button stays enabled.
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.error_email_cannot_be_blank), dialog.getContentText());
        assertTrue(activity.findViewById(R.id.login_button).isEnabled());
    }

    @Test
    public void welcomeSignInStoresTheTokensFromTheCallbackAndOpensTheHomeScreen() throws IOException {
        StripeAuthWebViewActivity activity = Robolectric.buildActivity(StripeAuthWebViewActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        // The first URL the web view loads is the sign-in page.
        String page = shadowOf(webView).getLastLoadedUrl();
        assertEquals(PocketVendorClient.OAuthURL(), page);

        HttpURLConnection answer = submitSignInForm(page, "merchant@example.com", "password123");
        // A correct form answers with a 302 whose Location is the callback URL carrying the
        // tokens.
        assertEquals(302, answer.getResponseCode());
        String callback = answer.getHeaderField("Location");
        // The callback is fed to the web view's client in the order the web view would report it;
        // the web view itself never loads it.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, callback, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, callback);

        String token = NudgeApplication.getInstance().getAuthToken();
        // The stored token is the access_token query parameter of the callback.
        assertEquals(Uri.parse(callback).getQueryParameter("access_token"), token);
        // the callback's tokens stay out of the device log
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(token));
        }
        assertEquals(token, PocketVendorClient.getAccessToken());
        assertEquals("pk_test_seedmerchant001", NudgeApplication.getInstance().getPublishableToken());
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AmountActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theKeypadShowsTheCurrencyOfTheMerchantWhoSignedIn() throws IOException {
        StripeAuthWebViewActivity activity = Robolectric.buildActivity(StripeAuthWebViewActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        HttpURLConnection answer = submitSignInForm(shadowOf(webView).getLastLoadedUrl(), "owner@example.co.uk", "letmein456");
        // Only onPageFinished is called here, which is enough for the home screen built below to
        // act as this merchant.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, answer.getHeaderField("Location"));

        // The home screen is built from the intent the sign-in screen started.
        AmountActivity home = Robolectric.buildActivity(AmountActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The merchant's country is set after setup returns, so it is polled.
        waitFor(() -> NudgeApplication.getInstance().getCountry() != null);
        assertEquals("GB", NudgeApplication.getInstance().getCountry());
        assertEquals("acct_seedowner002", NudgeApplication.getInstance().getUserId_2());
        // This merchant's country is GB, so the keypad shows pounds.
        assertEquals("£0.00", ((TextView) home.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void welcomeSignInRefusedOrFailedShowsItsDialogAndClosingItEndsTheScreen() throws IOException {
        ActivityController<StripeAuthWebViewActivity> controller = Robolectric.buildActivity(StripeAuthWebViewActivity.class).setup();
        StripeAuthWebViewActivity activity = controller.get();
        WebView webView = activity.findViewById(R.id.web_view);
        String page = shadowOf(webView).getLastLoadedUrl();
        // a part of the page that fails to load does not stop the sign-in
        failPage(webView, page + "logo.png", 404, false);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());

        HttpURLConnection answer = submitSignInForm(page, "merchant@example.com", "wrong");
        // The HTTP status of the wrong-password answer is reported as a failed page load, which
        // gives the denied message.
        failPage(webView, page, answer.getResponseCode(), true);

        SweetAlertDialog denied = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.auth_denied), denied.getContentText());
        assertNull(NudgeApplication.getInstance().getAuthToken());

        // A network error for the page, unlike an HTTP refusal, shows the general auth error.
        failPage(webView, page, WebViewErrorCodes.HOST_LOOKUP, true);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.auth_error), ((SweetAlertDialog) failed).getContentText());
        failed.dismiss();
        // Dismissing the dialog ends the screen once the main looper runs its queued work.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    /** The web view's own code for a host that can't be found. */
    private static final class WebViewErrorCodes {
        static final int HOST_LOOKUP = android.webkit.WebViewClient.ERROR_HOST_LOOKUP;
    }
}
