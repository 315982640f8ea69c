/*
 * Checks the payments list screen against the backend's seeded charges. It covers each row's text
 * and refund action, refunds and receipts sent from a row, a refused refund, and paging with pull
 * to refresh. Each test starts from a freshly built screen whose list has finished loading. The
 * backend keeps changes made within a test, so a screen built later sees them.
 */
package nudge.payment.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import nudge.payment.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PaymentsActivityTest extends BrowseTestSupport {

    private PaymentsActivity activity;
    private RecyclerView list;

    @Before
    public void openPayments() {
        activity = Robolectric.buildActivity(PaymentsActivity.class).setup().get();
        list = loaded(activity, R.id.rv_payments);
    }

    @Test
    public void listShowsEachChargeWithItsStateAndOffersRefundOnlyForCapturedUnrefundedOnes() {
        // Rows read as fields joined by " | ". A field that varies is taken back from the row
        // itself, so the assertion covers only the fixed fields.
        assertEquals(5, rows(list));
        assertTrue(rowText(list, 0), rowText(list, 0).endsWith("$23.50 | House Coffee x2, Logo T-Shirt | "
                + rowText(list, 0).split(" \\| ")[4] + " | ada@example.com | Succeeded"));
        assertTrue(rowText(list, 2).endsWith("grace@example.com | Refunded"));
        assertTrue(rowText(list, 4).endsWith("House Coffee | " + rowText(list, 4).split(" \\| ")[3] + " | Failed"));
        // Refund is offered on the succeeded charge and hidden on the refunded and failed ones.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ll_refund).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.ll_refund).getVisibility());
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.ll_refund).getVisibility());
    }

    @Test
    public void refundFromTheSwipedRowRefundsTheChargeAndTheRowShowsIt() {
        row(list, 1).findViewById(R.id.ll_refund).performClick();
        // The refund answer arrives asynchronously, and the row's text changing to Refunded is the
        // sign it came back.
        waitFor(() -> rowText(list, 1).endsWith("Refunded"));
        assertEquals("Payment refunded", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.ll_refund).getVisibility());

        // the backend keeps it: a fresh list shows the charge refunded
        PaymentsActivity again = Robolectric.buildActivity(PaymentsActivity.class).setup().get();
        assertTrue(rowText(loaded(again, R.id.rv_payments), 1).endsWith("Refunded"));
    }

    @Test
    public void refundTheBackendRefusesShowsItsMessageAndLeavesTheRow() throws Exception {
        // The row 1 charge is refunded on the backend first, while the list still shows it as
        // succeeded, so the app's own refund is refused.
        post("refunds", "charge=ch_seed002");
        row(list, 1).findViewById(R.id.ll_refund).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Charge ch_seed002 has already been refunded.", ShadowToast.getTextOfLatestToast());
        // A refused refund leaves the row unchanged.
        assertTrue(rowText(list, 1).endsWith("Succeeded"));
    }

    @Test
    public void receiptFromTheSwipedRowSendsToTheEnteredEmail() {
        row(list, 1).findViewById(R.id.ll_receipt).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.et_receipt_email);
        assertEquals("", email.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A blank email is refused with a toast.
        assertEquals("Email cannot be blank", ShadowToast.getTextOfLatestToast());

        row(list, 1).findViewById(R.id.ll_receipt).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_receipt_email)).setText("buyer@example.com");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A successful send shows when the row carries the new email.
        waitFor(() -> rowText(list, 1).contains("buyer@example.com"));
        assertEquals("Receipt sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndPullToRefreshStartsOver() throws Exception {
        // Twenty new charges of 100 to 119 cents go on top of the five seeded ones, making 25.
        for (int i = 0; i < 20; i++) {
            post("charges", "amount=" + (100 + i) + "&currency=usd&description=Espresso+" + i
                    + "&card[number]=4242424242424242&card[exp_month]=12&card[exp_year]=2030");
        }
        PaymentsActivity paged = Robolectric.buildActivity(PaymentsActivity.class).setup().get();
        RecyclerView pagedList = loaded(paged, R.id.rv_payments);
        // The first page holds 20 rows, newest first, so Espresso 19 leads.
        assertEquals(20, rows(pagedList));
        assertTrue(rowText(pagedList, 0).contains("Espresso 19"));

        scrollToEnd(pagedList);
        // Reaching the end loads the remaining five seeded charges.
        waitFor(() -> rows(pagedList) == 25);
        assertTrue(rowText(pagedList, 24).contains("House Coffee"));
        scrollToEnd(pagedList);
        // A second scroll with nothing left ends when the bottom progress view hides, and the
        // count stays 25.
        waitFor(() -> paged.findViewById(R.id.gif_bottom_progress).getVisibility() == View.GONE);
        assertEquals(25, rows(pagedList));

        // Refresh starts again from the first page of 20, and paging then works as before.
        pullToRefresh(paged);
        waitFor(() -> rows(pagedList) == 20);
        scrollToEnd(pagedList);
        waitFor(() -> rows(pagedList) == 25);
    }
}
