/*
 * Signs an enterprise user in with a username and password. The form is checked for empty fields,
 * then the credentials are sent to the user login endpoint while a spinner shows and the button is
 * disabled. On success the returned access token and publishable key go to the application and the
 * vendor client, analytics record the sign-in, and AmountActivity opens in place of this screen.
 * On failure an error dialog appears once the spinner closes, and the button is enabled again.
 */
package nudge.payment.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.stripe.stripeterminal.external.models.BatteryStatus;

import io.sentry.Sentry;

import nudge.payment.NudgeApplication;
import nudge.payment.PocketVendorClient;
import nudge.payment.R;
import nudge.payment.apis.AppApis;
import nudge.payment.model.SessionsResponse;
import nudge.payment.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterpriseLoginActivity extends BaseAuthorizedActivity {

  private static final String TAG = "EnterpriseLogin";

  /**
   * Battery updates come through the base class and are ignored on this screen.
   */
  @Override
  public void onBatteryLevelUpdate(final float batteryLevel, final BatteryStatus batteryStatus, final boolean isCharging) {
    // Do nothing - only a placeholder
  }

  EditText mUsername;
  EditText mPassword;
  Button mButton;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    NudgeApplication.getInstance().getMixpanel().track("enterprise_login_viewed");

    setContentView(R.layout.fragment_enterprise_login);

    mUsername = findViewById(R.id.username);
    mPassword = findViewById(R.id.password);
    mButton = findViewById(R.id.login_button);

    mPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // Pressing Done on the password keyboard runs the same click path, so it goes through the
        // same empty-field check and request.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          mButton.performClick();
          return true;
        }
        return false;
      }
    });

    mButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        final String username = mUsername.getText().toString();
        final String password = mPassword.getText().toString();

        // Only exactly empty strings are rejected. Whitespace-only input is sent, and the same
        // blank message is shown whichever field is empty.
        if (username.equals("") || password.equals("")) {
          showErrorDialog(getString(R.string.error_email_cannot_be_blank));
        } else {
          startProgressSpinner(getString(R.string.authenticating), false);
          // Disabling the button keeps a second tap from starting another login while this one is
          // pending.
          mButton.setEnabled(false);

          AppApis.initializeForUsers()
              .userLogin(Utils.getAuthorizationHeader(),
                  Utils.getStripeHeader(),
                  Utils.getUserAgentHeader(),
                  username,
                  password)
              .enqueue(new Callback<SessionsResponse>() {
                @Override
                public void onResponse(Call<SessionsResponse> call, Response<SessionsResponse> response) {
                  try {
                    if (response.isSuccessful()) {
                      final SessionsResponse sessionsResponse = response.body();
                      final NudgeApplication application = NudgeApplication.getInstance();
                      // The access token is stored both in the application and in
                      // PocketVendorClient, for use by later requests.
                      application.setAuthToken(sessionsResponse.getAccessToken());
                      application.setPublishableToken(sessionsResponse.getStripePublishableKey());
                      PocketVendorClient.setAccessToken(sessionsResponse.getAccessToken());
                      onAuthComplete();
                    } else {
                      // The listener is registered before the spinner is stopped, so the error
                      // dialog and the re-enabled button follow the spinner's dismissal instead of
                      // appearing over it.
                      mSweetProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                          showErrorDialog(getString(R.string.auth_error));
                          mButton.setEnabled(true);
                        }
                      });
                      stopProgressSpinner();
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }

                @Override
                public void onFailure(Call<SessionsResponse> call, Throwable t) {
                  mSweetProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                      showErrorDialog(getString(R.string.auth_error));
                      mButton.setEnabled(true);
                    }
                  });
                  stopProgressSpinner();
                  // The button is enabled right away here, and enabled again by the dismiss
                  // listener.
                  mButton.setEnabled(true);
                  // The failure is sent to Sentry with the exception class and message, because it
                  // never reaches an HTTP status.
                  Sentry.captureMessage(String.format("Enterprise#onFailure with Exception: %s : %s",
                      t.getClass().getSimpleName(), t.getMessage()));
                }
              });
        }
      }
    });
  }

  /**
   * Left empty, as this screen does not handle drawer selections.
   */
  @Override
  public void selectDrawerItem(final MenuItem menuItem) {
  }

  private void onAuthComplete() {
    stopProgressSpinner();
    // The single property enterprise=true goes both on the auth_completed event and on the user's
    // people profile.
    JSONObject properties = new JSONObject();
    try {
      properties.put("enterprise", true);
    } catch (JSONException exception) {
      // This should never happen since we created the JSON object above
    }

    NudgeApplication.getInstance().getMixpanel().track("auth_completed", properties);
    // The event and the people profile are both tied to the user id held by the application.
    NudgeApplication.getInstance().getMixpanel().identify(NudgeApplication.getInstance().getUserId_2());
    NudgeApplication.getInstance().getMixpanel().getPeople().identify(NudgeApplication.getInstance().getUserId_2());
    NudgeApplication.getInstance().getMixpanel().getPeople().set("enterprise", properties);
    NudgeApplication.getInstance().setIsEnterpriseUser(true);
    Intent intent = new Intent(this, AmountActivity.class);
    // If an AmountActivity is already in the task, the screens above it are cleared. finish then
    // removes this login screen so it cannot be returned to.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }
}
