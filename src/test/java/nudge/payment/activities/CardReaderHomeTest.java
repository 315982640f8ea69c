package nudge.payment.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.stripe.stripeterminal.Terminal;

import java.util.List;

import nudge.payment.R;
import nudge.payment.model.GetChargesResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.readers.ReaderDevice;

/** Card readers from the home screen's side menu, and charging on the connected reader. */
public class CardReaderHomeTest extends HomeTestSupport {

    /** Opens the side menu, taps the item and chooses the reader at the index in the list. */
    private static void connectFromSideMenu(AmountActivity activity, int menuItem, int index) {
        activity.findViewById(R.id.btn_side_menu).performClick();
        waitFor(() -> activity.mSideMenu.getDialog() != null);
        activity.mSideMenu.getDialog().findViewById(menuItem).performClick();
        // The reader choice is an AlertDialog list. performItemClick gets the index as both
        // position and id, which picks that reader.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
    }

    @Test
    public void aBluetoothReaderFromTheSideMenuShowsItsBatteryAndTakesTheCharge() throws Exception {
        AmountActivity activity = openHome();
        connectFromSideMenu(activity, R.id.ll_connect_bluetooth, 2);
        TextView battery = activity.findViewById(R.id.tv_reader_battery);
        waitFor(() -> battery.getVisibility() == View.VISIBLE);
        assertEquals("Reader battery 64%", battery.getText().toString());
        // The stub device is looked up by the connected reader's serial number, so the test can
        // change its battery and present a card.
        ReaderDevice device = ReaderDevice.find(Terminal.getInstance().getConnectedReader().getSerialNumber());
        device.setBattery(0.5f, true);
        waitFor(() -> battery.getText().toString().equals("Reader battery 50% (charging)"));

        // 1, 2, 5, 0 build 1250 minor units ($12.50), the amount the new charge is expected to
        // carry.
        press(activity, "1", "2", "5", "0");
        int before = charges().size();
        activity.findViewById(R.id.btn_charge_amount).performClick();
        waitFor(() -> true);
        // With a reader connected, the card capture fragment is not added.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CaptureCardDetails"));
        device.presentCard("4242424242424242", 12, 2030);
        // The amount returns to zero once the presented card's charge completes, and only then are
        // the charges read back.
        waitFor(() -> activity.getAmountMinor() == 0);
        List<GetChargesResponse.ChargesInfo> after = charges();
        assertEquals(before + 1, after.size());
        assertEquals(1250, after.get(0).amount);
    }

    @Test
    public void aRefusedReaderConnectionLeavesChargingOnTheCardForm() {
        AmountActivity activity = openHome();
        backend.stop(); // no connection token to be had
        connectFromSideMenu(activity, R.id.ll_connect_internet, 0);
        // The error dialog field is set when the connection fails. Its text is the
        // reader_connection_failed string, and no reader is left connected.
        waitFor(() -> activity.mSweetErrorDialog != null);
        assertEquals(activity.getString(R.string.reader_connection_failed), activity.mSweetErrorDialog.getContentText());
        assertNull(Terminal.getInstance().getConnectedReader());
        activity.findViewById(R.id.btn_charge_amount).performClick();
        waitFor(() -> true);
        // With no reader, the charge button adds the CaptureCardDetails fragment instead.
        assertNotEquals(null, activity.getSupportFragmentManager().findFragmentByTag("CaptureCardDetails"));
    }
}
