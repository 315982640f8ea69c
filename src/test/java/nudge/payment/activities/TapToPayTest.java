/*
 * Drives the home screen through Tap to Pay sales: it opens the side menu, enables tap, waits for
 * a connected reader, then charges typed amounts. The charge helper types keys, clicks charge,
 * polls for the next started activity, checks that it is the simulated payment screen and builds
 * that screen with Robolectric so the test can press its buttons. The test counts charges first,
 * then checks that a simulated tap adds one charge of 1250 and that a cancelled sale adds none and
 * shows the canceled message.
 */
package nudge.payment.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.stripe.cots.simulator.SimulatedContactlessPaymentActivity;
import com.stripe.stripeterminal.Terminal;

import java.util.List;

import nudge.payment.R;
import nudge.payment.model.GetChargesResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Tap to Pay from the side menu: charges collect on the phone's simulated contactless payment screen. */
public class TapToPayTest extends HomeTestSupport {

    /** Types the amount on the keypad, charges it, and opens the payment screen that the service starts. */
    private static SimulatedContactlessPaymentActivity charge(AmountActivity activity, String... keys) {
        press(activity, keys);
        activity.findViewById(R.id.btn_charge_amount).performClick();
        // A one-element array lets the polling lambda store the intent, since a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the next intent off the shadow application's queue, so
        // polling until it is non-null catches a start that happens after the click.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(SimulatedContactlessPaymentActivity.class.getName(), started[0].getComponent().getClassName());
        // The started intent is given to buildActivity so the screen sees what the app put in it,
        // and setup runs the screen through its lifecycle until it is visible.
        return Robolectric.buildActivity(SimulatedContactlessPaymentActivity.class, started[0]).setup().get();
    }

    @Test
    public void tapToPayCollectsOnTheSimulatedScreenAndCancelChargesNothing() throws Exception {
        AmountActivity activity = openHome();
        activity.findViewById(R.id.btn_side_menu).performClick();
        waitFor(() -> activity.mSideMenu.getDialog() != null);
        activity.mSideMenu.getDialog().findViewById(R.id.ll_enable_tap).performClick();
        // The charges below need the reader that the menu tap enables, so the test waits until the
        // SDK reports a connected reader.
        waitFor(() -> Terminal.getInstance().getConnectedReader() != null);

        // Counting first keeps the checks below independent of charges the backend already holds.
        int before = charges().size();
        // Keys 1, 2, 5, 0 give 1250 minor units, which the screen shows as $12.50 and the charge
        // list records as amount 1250.
        SimulatedContactlessPaymentActivity screen = charge(activity, "1", "2", "5", "0");
        TextView amount = screen.findViewById(com.stripe.cots.R.id.amountTextView);
        assertEquals("$12.50", amount.getText().toString());
        screen.findViewById(com.stripe.cots.R.id.simulate_tap_button).performClick();
        // The charge list is read only after the amount has returned to zero.
        waitFor(() -> activity.getAmountMinor() == 0);
        assertTrue(screen.isFinishing());
        List<GetChargesResponse.ChargesInfo> after = charges();
        assertEquals(before + 1, after.size());
        // Reading index 0 as the new charge expects the list to be newest first.
        assertEquals(1250, after.get(0).amount);

        // Keys 5, 0, 0 give 500 minor units; this sale is cancelled on the payment screen.
        SimulatedContactlessPaymentActivity cancelled = charge(activity, "5", "0", "0");
        cancelled.findViewById(com.stripe.cots.R.id.cancelButton).performClick();
        waitFor(() -> activity.mSweetErrorDialog != null);
        assertEquals(activity.getString(R.string.reader_payment_canceled), activity.mSweetErrorDialog.getContentText());
        assertTrue(cancelled.isFinishing());
        // The count stays at before + 1, so the cancelled sale added no charge.
        assertEquals(before + 1, charges().size());
    }
}
