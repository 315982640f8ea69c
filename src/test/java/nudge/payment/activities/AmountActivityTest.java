/*
 * Drives the home amount screen under Robolectric. Without a stored token, the screen hands off to
 * the sign-in web screen and finishes. With a token, keypad presses build an amount whose symbol
 * and decimal places follow the application's default currency. The application singleton holds
 * the token and the currency for all three tests.
 */
package nudge.payment.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import nudge.payment.NudgeApplication;
import nudge.payment.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AmountActivityTest extends HomeTestSupport {

    @Test
    public void withoutATokenTheHomeScreenOpensTheWelcomeSignIn() {
        AmountActivity activity = Robolectric.buildActivity(AmountActivity.class).setup().get();
        // The sign-in screen is started in place of the home screen, so the test checks both the
        // captured intent and the finishing flag.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StripeAuthWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keypadDigitsDoubleZeroAndDeleteChangeTheAmount() {
        signIn(TOKEN);
        AmountActivity activity = Robolectric.buildActivity(AmountActivity.class).setup().get();
        TextView amount = activity.findViewById(R.id.tv_amount);
        assertEquals("$0.00", amount.getText().toString());

        // The amount is kept as digits: 1, 2 and 00 give 1200 and show as $12.00. DEL then drops
        // the last digit, leaving 120, and 5 makes 1205, shown as $12.05.
        press(activity, "1", "2", "00");
        assertEquals("$12.00", amount.getText().toString());
        press(activity, "DEL", "5");
        assertEquals("$12.05", amount.getText().toString());
        // the account arrives and keeps the merchant's currency
        waitFor(() -> NudgeApplication.getInstance().getCountry() != null);
        assertEquals("usd", NudgeApplication.getInstance().getDefaultCurrency());
        assertEquals("$12.05", amount.getText().toString());
    }

    @Test
    public void zeroDecimalCurrencyAmountsHaveNoCents() {
        openHome();
        // The currency is set before the activity is built, so the first render already uses it.
        // JPY has no minor unit: 7 then 00 gives 700, and DEL leaves 70, shown as ¥70.
        NudgeApplication.getInstance().setDefaultCurrency("JPY");
        AmountActivity activity = Robolectric.buildActivity(AmountActivity.class).setup().get();
        TextView amount = activity.findViewById(R.id.tv_amount);
        assertEquals("¥0", amount.getText().toString());
        press(activity, "7", "00", "DEL");
        assertEquals("¥70", amount.getText().toString());
    }
}
