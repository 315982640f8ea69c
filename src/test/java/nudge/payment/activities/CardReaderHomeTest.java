package nudge.payment.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.stripe.stripeterminal.Terminal;

import java.util.Arrays;
import java.util.List;

import nudge.payment.AppTestSupport;
import nudge.payment.NudgeApplication;
import nudge.payment.R;
import nudge.payment.adapter.NumPadAdapter;
import nudge.payment.apis.AppApis;
import nudge.payment.model.GetChargesResponse;
import nudge.payment.util.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.readers.ReaderDevice;

/** Card readers from the home screen's side menu, and charging on the connected reader. */
public class CardReaderHomeTest extends AppTestSupport {

    private AmountActivity openHome() {
        signIn("sk_test_seed_merchant_token");
        AmountActivity activity = Robolectric.buildActivity(AmountActivity.class).setup().get();
        waitFor(NudgeApplication.getInstance()::hasAccount);
        return activity;
    }

    /** Opens the side menu, taps the item and chooses the reader at the index in the list. */
    private static void connectFromSideMenu(AmountActivity activity, int menuItem, int index) {
        activity.findViewById(R.id.btn_side_menu).performClick();
        waitFor(() -> activity.mSideMenu.getDialog() != null);
        activity.mSideMenu.getDialog().findViewById(menuItem).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
    }

    private List<GetChargesResponse.ChargesInfo> charges() throws Exception {
        return AppApis.initialize().getCharges(Utils.getAuthorizationHeader(), Utils.getStripeHeader(),
                Utils.getUserAgentHeader(), Utils.getUniqueIndempotencyKey(), "100", null, null, null)
                .execute().body().chargesInfoList;
    }

    @Test
    public void aBluetoothReaderFromTheSideMenuShowsItsBatteryAndTakesTheCharge() throws Exception {
        AmountActivity activity = openHome();
        connectFromSideMenu(activity, R.id.ll_connect_bluetooth, 2);
        TextView battery = activity.findViewById(R.id.tv_reader_battery);
        waitFor(() -> battery.getVisibility() == View.VISIBLE);
        assertEquals("Reader battery 64%", battery.getText().toString());
        ReaderDevice device = ReaderDevice.find(Terminal.getInstance().getConnectedReader().getSerialNumber());
        device.setBattery(0.5f, true);
        waitFor(() -> battery.getText().toString().equals("Reader battery 50% (charging)"));

        GridView numPad = activity.findViewById(R.id.num_pad);
        for (String key : new String[] {"1", "2", "5", "0"}) {
            int position = Arrays.asList(NumPadAdapter.digits).indexOf(key);
            numPad.getAdapter().getView(position, null, numPad).findViewById(R.id.num_pad_button).performClick();
        }
        int before = charges().size();
        activity.findViewById(R.id.btn_charge_amount).performClick();
        waitFor(() -> true);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CaptureCardDetails"));
        device.presentCard("4242424242424242", 12, 2030);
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
        waitFor(() -> activity.mSweetErrorDialog != null);
        assertEquals(activity.getString(R.string.reader_connection_failed), activity.mSweetErrorDialog.getContentText());
        assertNull(Terminal.getInstance().getConnectedReader());
        activity.findViewById(R.id.btn_charge_amount).performClick();
        waitFor(() -> true);
        assertNotEquals(null, activity.getSupportFragmentManager().findFragmentByTag("CaptureCardDetails"));
    }
}
