package nudge.payment.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.stripe.stripeterminal.external.models.BatteryStatus;

import io.sentry.Sentry;

import nudge.payment.NudgeApplication;
import nudge.payment.PocketVendorClient;
import nudge.payment.R;
import nudge.payment.model.AccessToken;

public class StripeAuthWebViewActivity extends BaseAuthorizedActivity {

    private static final String TAG = "StripeAuth";

    @BindView(R.id.web_view)
    WebView mWebView;
    /**
     * Null whenever no spinner is showing: startProgressSpinner creates it, and both spinner
     * methods set it back to null after dismissing it.
     */
    protected SweetAlertDialog mSweetProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.stripe_auth_webview);
        ButterKnife.bind(this);

        // Kept final because the anonymous WebViewClient reads it when recording the error
        // breadcrumbs.
        final String urlString = PocketVendorClient.OAuthURL();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With form data saving off, the WebView does not store what is typed into the sign-in
        // page's fields.
        webSettings.setSaveFormData(false);

        NudgeApplication.getInstance().getMixpanel().track("welcome_viewed");

        mWebView.setWebViewClient(new WebViewClient() {

            boolean authComplete = false;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The callback URL carries the tokens in its query, so only the part before it is
                // logged.
                Log.i(TAG, "Auth started loading: " + url.split("\\?")[0]);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                String failingUrl  = request.getUrl().toString();
                // Errors for the callback URL are ignored. The WebView cannot load that custom
                // scheme, and the redirect is handled in onPageFinished. A failed image or script
                // of the page does not stop the sign-in either.
                if (request.isForMainFrame() && !failingUrl.startsWith("pv-oauth://callback")) {

                    // A non-cancelable spinner is shown behind the error dialog, and the dialog's
                    // dismiss listener in onAuthFailed stops it before finishing.
                    startProgressSpinner(getString(R.string.loading), false);

                    Sentry.addBreadcrumb(String.format("OAuth URL: %s", urlString));
                    Sentry.addBreadcrumb(String.format("Failing URL: %s", failingUrl));
                    Sentry.addBreadcrumb(String.format("WebResourceError: %s", error.getDescription()));
                    Sentry.addBreadcrumb(String.format("Error code: %d", error.getErrorCode()));

                    // The dialog is shown before the Sentry event is sent, and the four
                    // breadcrumbs above are attached to that event.
                    onAuthFailed(error.getErrorCode());

                    Sentry.captureMessage(String.format("OAuth Error: %s %s",
                                                        error.getErrorCode(),
                                                        error.getDescription()));
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Any spinner is cleared on every finished page, whether or not it is the
                // callback.
                stopProgressSpinner();

                // Only the custom-scheme callback ends the flow; any other finished page, such as
                // the sign-in form itself, is left for the user to act on.
                if (url.startsWith("pv-oauth://callback")) {
                    authComplete = true;
                    mWebView.stopLoading();
                    // AccessToken.fromUrl reads the tokens from the callback URL. The access token
                    // is stored in both the application and PocketVendorClient, and the
                    // publishable key only in the application, all before onAuthComplete runs.
                    AccessToken token = AccessToken.fromUrl(url);
                    NudgeApplication.getInstance().setAuthToken(token.access_token);
                    NudgeApplication.getInstance().setPublishableToken(token.stripe_publishable_key);
                    PocketVendorClient.setAccessToken(token.access_token);
                    StripeAuthWebViewActivity.this.onAuthComplete();
                } else {
                    Log.d(TAG, "API redirected to the wrong place.");
                }

            }

        });

        mWebView.loadUrl(urlString);

    }

    /**
     * The code picks both the analytics event and the message: 403 becomes auth_denied with the
     * denial text, and any other code becomes auth_failed with the general error text.
     */
    private void onAuthFailed(int errorCode) {
        String message;
        if (errorCode == 403) {
            NudgeApplication.getInstance().getMixpanel().track("auth_denied");
            message = getString(R.string.auth_denied);
        } else {
            NudgeApplication.getInstance().getMixpanel().track("auth_failed");
            message = getString(R.string.auth_error);
        }

        showErrorDialog(message);
        mSweetErrorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface sweetAlertDialog) {
                // Dismissing the error dialog also removes the spinner started in onReceivedError
                // and ends this screen.
                stopProgressSpinner();
                finish();
            }
        });
    }

    private void onAuthComplete() {

        // Clear the cache so there's no residual web
        // authorization stuff to step on.
        if (mWebView != null) {
            mWebView.clearCache(true);
        }
        flushCookies();

        NudgeApplication.getInstance().getMixpanel().track("auth_completed");
        // Once auth_completed is tracked, Mixpanel is tied to the id from getUserId_2, both for
        // events and for the people profile.
        NudgeApplication.getInstance().getMixpanel().identify(NudgeApplication.getInstance().getUserId_2());
        NudgeApplication.getInstance().getMixpanel().getPeople().identify(NudgeApplication.getInstance().getUserId_2());

        String userEmail = NudgeApplication.getInstance().getUserEmail();
        String country=NudgeApplication.getInstance().getCountry();


      // The new user's email and country, as held by the application, are posted to the new-user
      // campaign endpoint before the screen moves on.
      PocketVendorClient.campaignPost(this, PocketVendorClient.CampaignNewUserURL()
              ,userEmail,country
              );

        Intent intent = new Intent(this, AmountActivity.class);

        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an AmountActivity already in the
        // task, and finish() then drops this screen so Back does not return to sign-in.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
        finish();

    }

    @Override
    protected void startProgressSpinner(String message, Boolean cancelable) {
        if (mSweetProgressDialog != null && mSweetProgressDialog.isShowing()) {
            mSweetProgressDialog.dismiss();
            mSweetProgressDialog = null;
        } else {

            mSweetProgressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            mSweetProgressDialog.setTitleText(message);
            mSweetProgressDialog.getProgressHelper().setBarColor(Color.parseColor("#4caf50"));
            if (cancelable) {

                mSweetProgressDialog.setCancelable(cancelable);
                mSweetProgressDialog.showCancelButton(cancelable);
                mSweetProgressDialog.setCancelText(getString(R.string.cancel));
            } else {
                mSweetProgressDialog.setCancelable(cancelable);

            }
            mSweetProgressDialog.show();
        }

    }

    @Override
    protected void stopProgressSpinner() {

        try {
            if (mSweetProgressDialog != null && mSweetProgressDialog.isShowing()) {
                mSweetProgressDialog.dismiss();
                mSweetProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Battery updates are ignored on this screen.
     */
    @Override
    public void onBatteryLevelUpdate(float batteryLevel, BatteryStatus batteryStatus, boolean isCharging) {

    }

    /**
     * Drawer selections do nothing on this screen.
     */
    @Override
    public void selectDrawerItem(MenuItem menuItem) {

    }
}
