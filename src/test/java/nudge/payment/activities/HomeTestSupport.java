/*
 * Extends the app-wide test support with three helpers for the home-screen tests. charges() calls
 * the backend with the same API client and headers as the app, so tests see what the app stored.
 */
package nudge.payment.activities;

import android.widget.GridView;

import java.util.Arrays;
import java.util.List;

import nudge.payment.AppTestSupport;
import nudge.payment.NudgeApplication;
import nudge.payment.R;
import nudge.payment.adapter.NumPadAdapter;
import nudge.payment.apis.AppApis;
import nudge.payment.model.GetChargesResponse;
import nudge.payment.util.Utils;

import org.robolectric.Robolectric;

/** Opens the home screen signed in, types amounts on its keypad, and reads the charges from the backend. */
abstract class HomeTestSupport extends AppTestSupport {

    AmountActivity openHome() {
        signIn(TOKEN);
        AmountActivity activity = Robolectric.buildActivity(AmountActivity.class).setup().get();
        // The account is loaded after setup returns, so tests start only once the application
        // reports it.
        waitFor(NudgeApplication.getInstance()::hasAccount);
        return activity;
    }

    static void press(AmountActivity activity, String... keys) {
        GridView numPad = activity.findViewById(R.id.num_pad);
        for (String key : keys) {
            // Each key is found by its label in the keypad's digit list. That position selects the
            // adapter view, built fresh with no recycled view, whose button is clicked.
            int position = Arrays.asList(NumPadAdapter.digits).indexOf(key);
            numPad.getAdapter().getView(position, null, numPad).findViewById(R.id.num_pad_button).performClick();
        }
    }

    static List<GetChargesResponse.ChargesInfo> charges() throws Exception {
        // Results come back newest first, and tests read index 0 as the charge just made.
        return AppApis.initialize().getCharges(Utils.getAuthorizationHeader(), Utils.getStripeHeader(),
                Utils.getUserAgentHeader(), Utils.getUniqueIndempotencyKey(), "100", null, null, null)
                .execute().body().chargesInfoList;
    }
}
