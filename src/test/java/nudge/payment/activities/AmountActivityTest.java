package nudge.payment.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import nudge.payment.AppTestSupport;
import nudge.payment.NudgeApplication;
import nudge.payment.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AmountActivityTest extends AppTestSupport {

    private static void press(GridView numPad, String... keys) {
        for (String key : keys) {
            int position = java.util.Arrays.asList(nudge.payment.adapter.NumPadAdapter.digits).indexOf(key);
            numPad.getAdapter().getView(position, null, numPad).findViewById(R.id.num_pad_button).performClick();
        }
    }

    @Test
    public void withoutATokenTheHomeScreenOpensTheWelcomeSignIn() {
        AmountActivity activity = Robolectric.buildActivity(AmountActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StripeAuthWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keypadDigitsDoubleZeroAndDeleteChangeTheAmount() {
        signIn("sk_test_seed_merchant_token");
        AmountActivity activity = Robolectric.buildActivity(AmountActivity.class).setup().get();
        TextView amount = activity.findViewById(R.id.tv_amount);
        assertEquals("$0.00", amount.getText().toString());

        GridView numPad = activity.findViewById(R.id.num_pad);
        press(numPad, "1", "2", "00");
        assertEquals("$12.00", amount.getText().toString());
        press(numPad, "DEL", "5");
        assertEquals("$12.05", amount.getText().toString());
        // the account arrives and keeps the merchant's currency
        waitFor(() -> NudgeApplication.getInstance().getCountry() != null);
        assertEquals("usd", NudgeApplication.getInstance().getDefaultCurrency());
        assertEquals("$12.05", amount.getText().toString());
    }

    @Test
    public void zeroDecimalCurrencyAmountsHaveNoCents() {
        signIn("sk_test_seed_merchant_token");
        Robolectric.buildActivity(AmountActivity.class).setup();
        waitFor(NudgeApplication.getInstance()::hasAccount);
        NudgeApplication.getInstance().setDefaultCurrency("JPY");
        AmountActivity activity = Robolectric.buildActivity(AmountActivity.class).setup().get();
        TextView amount = activity.findViewById(R.id.tv_amount);
        assertEquals("¥0", amount.getText().toString());
        press(activity.findViewById(R.id.num_pad), "7", "00", "DEL");
        assertEquals("¥70", amount.getText().toString());
    }
}
