/*
 * Drives the signed-in home screen through Robolectric and checks the results against the test
 * backend. It covers picking products into a cart, typing an amount on the keypad, a declined
 * card, a scanned card, the action menu, an alert message, the currency choice and the side-menu
 * help and logout items. Each test starts from openHome, then clicks the real views and types into
 * them. It reads what the app charged through charges(), taking the first entry as the charge just
 * made. Work the app posts to the main looper runs only when the test idles that looper, so
 * helpers call settle after each click and waitFor where a network answer must arrive first.
 */
package nudge.payment.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.getbouncer.cardscan.ui.CardScanActivity;
import com.google.gson.Gson;
import com.stripe.android.view.CardInputWidget;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import nudge.payment.NudgeApplication;
import nudge.payment.R;
import nudge.payment.customviews.BottomSheetListView;
import nudge.payment.fragments.SideMenuBottomSheetDialogFragment;
import nudge.payment.model.GetChargesResponse;
import nudge.payment.model.ProductDataInfo;
import nudge.payment.util.AlertMessages;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeScreenTest extends HomeTestSupport {

    /**
     * Runs whatever is queued on the paused main looper, including tasks posted up to 100 ms ahead
     * in simulated time, so view updates from a click are applied before the next step reads them.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void clickRow(RecyclerView list, int position, int viewId) {
        // A RecyclerView has a view holder only for a laid-out position, so without this scroll
        // and settle findViewHolderForAdapterPosition would return null for an off-screen row.
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        // The settle after the click lets the adapter change reach the cart list and the total.
        settle();
    }

    /** Opens the card form from the home screen and types the card into it. */
    private static Button typeCard(AmountActivity activity, String number, String expiry, String zip) {
        // The card form exists only after the charge-amount button opens it, so the lookups below
        // must follow this click and settle.
        activity.findViewById(R.id.btn_charge_amount).performClick();
        settle();
        View form = activity.findViewById(R.id.fl_card_details);
        CardInputWidget widget = form.findViewById(R.id.card_input_widget);
        // The widget's editable children are filled by position: number, expiry, a fixed CVC of
        // 123, then ZIP. An empty string leaves that field blank, which the tests use to keep the
        // charge button disabled.
        String[] values = {number, expiry, "123", zip};
        for (int i = 0; i < values.length; i++) {
            ((EditText) widget.getChildAt(i)).setText(values[i]);
        }
        // The returned button's label and enabled state show whether the form accepts the card.
        return form.findViewById(R.id.btn_charge);
    }

    private static SweetAlertDialog latestAlert(int type) {
        // The charge answer arrives asynchronously, so this waits until the newest dialog is a
        // SweetAlertDialog of the wanted type before returning it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == type);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void pickedProductsFillTheCartAndAreChargedWithTheirTotal() throws Exception {
        AmountActivity activity = openHome();
        // Page 1 of the pager holds the product list, and false switches to it without the scroll
        // animation.
        activity.mViewPager.setCurrentItem(1, false);
        RecyclerView products = activity.findViewById(R.id.rv_products);
        // Products come from the backend, so the count is polled until the first rows arrive.
        waitFor(() -> products.getAdapter().getItemCount() > 0);
        settle();
        // one header, then the four active one-time prices (the inactive one left out)
        assertEquals(5, products.getAdapter().getItemCount());
        // Worked sequence: row 1 goes to 2 and back to 1 after the minus, and row 2 goes to 1. The
        // cart ends with two lines whose total is $6.50.
        clickRow(products, 1, R.id.iv_plus);
        clickRow(products, 1, R.id.iv_plus);
        clickRow(products, 2, R.id.iv_plus);
        clickRow(products, 1, R.id.iv_minus);

        RecyclerView cart = activity.findViewById(R.id.rv_selected_products);
        assertEquals(2, cart.getAdapter().getItemCount());
        TextView total = activity.findViewById(R.id.tv_total);
        assertEquals(View.VISIBLE, total.getVisibility());
        assertEquals("Total: $6.50", total.getText().toString());

        // The charge button repeats the cart total in its label.
        Button charge = typeCard(activity, "4242 4242 4242 4242", "12/40", "94107");
        assertEquals("Charge: $6.50", charge.getText().toString());
        assertTrue(charge.isEnabled());
        charge.performClick();
        // The success dialog shows the charged amount.
        assertEquals("$6.50", latestAlert(SweetAlertDialog.SUCCESS_TYPE).getContentText());

        GetChargesResponse.ChargesInfo made = charges().get(0);
        // Amounts reach the backend in cents, so $6.50 is 650. The cart lines become the
        // description as "count x name", joined by commas.
        assertEquals(650, made.amount);
        assertEquals("1 x House Coffee, 1 x Green Tea", made.description);
        // the cart empties after the charge
        assertEquals(0, cart.getAdapter().getItemCount());
        assertEquals(View.GONE, total.getVisibility());

        // a list of subscriptions alone is headed as such
        activity.mProductsFragment.productsAdapter.addAll(new ArrayList<>(List.of(new Gson().fromJson("{\"type\":\"recurring\","
                + "\"product\":{\"name\":\"Coffee Club\"},\"recurring\":{\"interval\":\"month\"}}", ProductDataInfo.class))));
        // Replacing the adapter's contents with one recurring price changes the header bound at
        // row 0.
        settle();
        // Row 0 is read after the settle so that the new header is already bound.
        assertEquals(activity.getString(R.string.recurring_subscriptions), ((TextView) products.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_header_section)).getText().toString());
    }

    @Test
    public void aTypedAmountIsChargedWithTheReceiptEmail() throws Exception {
        AmountActivity activity = openHome();
        // Keys 1, 2, 5 and 0 give an amount of 1250 cents, shown as $12.50.
        press(activity, "1", "2", "5", "0");
        // The ZIP is left empty here so that the disabled state can be checked before it is
        // filled.
        Button charge = typeCard(activity, "4242424242424242", "12/40", "");
        // the merchant is in the US, so the ZIP code is required
        assertFalse(charge.isEnabled());
        ((EditText) activity.findViewById(R.id.receipt_email)).setText("buyer@example.com");
        ((EditText) ((CardInputWidget) activity.findViewById(R.id.card_input_widget)).getChildAt(3)).setText("94107");
        // The email and ZIP are set after the form is open, and the button label already shows the
        // typed amount.
        assertEquals("Charge: $12.50", charge.getText().toString());
        charge.performClick();
        latestAlert(SweetAlertDialog.SUCCESS_TYPE);

        GetChargesResponse.ChargesInfo made = charges().get(0);
        assertEquals(1250, made.amount);
        assertEquals("buyer@example.com", made.receipt_email);
        // No products were picked, so no description is sent with the charge.
        assertNull(made.description);
        // After a successful charge the keypad amount returns to zero and the card form is
        // removed, so its button can no longer be found.
        assertEquals("$0.00", ((TextView) activity.findViewById(R.id.tv_amount)).getText().toString());
        assertNull(activity.findViewById(R.id.btn_charge));
    }

    @Test
    public void aDeclinedCardShowsTheBackendsMessageAndChargesNothing() throws Exception {
        AmountActivity activity = openHome();
        // The count is taken first so the check below shows the decline added no charge, whatever
        // the backend already held.
        int before = charges().size();
        // Keys 5 then 00 enter $5.00.
        press(activity, "5", "00");
        Button charge = typeCard(activity, "4000000000000002", "12/40", "94107");
        charge.performClick();
        // The error dialog carries the backend's decline message unchanged.
        assertEquals("Your card was declined.", latestAlert(SweetAlertDialog.ERROR_TYPE).getContentText());
        assertEquals(before, charges().size());
        // the card form stays open for another card
        assertTrue(activity.findViewById(R.id.btn_charge).isShown());
    }

    /** Opens the card scanner from the card form, types what it reads and hands the result back. */
    private static void scanCard(AmountActivity activity, String... typed) {
        // The camera button starts the scanner for a result. Its intent is taken from the shadow's
        // queue and used both to build the scanner and to route the result back.
        activity.findViewById(R.id.camera_capture).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<CardScanActivity> scanner = Robolectric.buildActivity(CardScanActivity.class, scan).setup();
        // The scanner's root view holds edit fields in order, filled from typed, and child 4 is
        // the button that finishes the scan. The tests pass number, expiry month, expiry year and
        // CVC.
        ViewGroup screen = (ViewGroup) ((ViewGroup) scanner.get().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < typed.length; i++) {
            ((EditText) screen.getChildAt(i)).setText(typed[i]);
        }
        screen.getChildAt(4).performClick();
        // Hands the scanner's result code and intent to the home screen's activity-result
        // handling, as the platform would after the scanner finishes.
        shadowOf(activity).receiveResult(scan, shadowOf(scanner.get()).getResultCode(), shadowOf(scanner.get()).getResultIntent());
    }

    @Test
    public void aScannedCardFillsTheFormAndACancelledScanSaysSo() {
        AmountActivity activity = openHome();
        // An amount is entered so the form can open; number and expiry stay empty, so the button
        // starts disabled.
        press(activity, "9");
        Button charge = typeCard(activity, "", "", "94107");
        assertFalse(charge.isEnabled());

        scanCard(activity, "5555555555554444", "7", "2031", "321");
        CardInputWidget widget = activity.findViewById(R.id.card_input_widget);
        assertEquals("5555555555554444", ((EditText) widget.getChildAt(0)).getText().toString());
        // Month 7 is padded to 07 and year 2031 is cut to 31 when the scan fills the expiry field.
        assertEquals("07/31", ((EditText) widget.getChildAt(1)).getText().toString());
        assertEquals("321", ((EditText) widget.getChildAt(2)).getText().toString());
        // Number, expiry and CVC from the scan, plus the ZIP typed earlier, make the card
        // complete.
        assertTrue(charge.isEnabled());

        // a scan that read the number but not the expiry date still fills the number
        scanCard(activity, "4242424242424242", "", "", "");
        assertEquals("4242424242424242", ((EditText) widget.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.camera_capture).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<CardScanActivity> scanner = Robolectric.buildActivity(CardScanActivity.class, scan).setup();
        // Pressing back on the scanner ends it without a scan. Its result is handed back the same
        // way, and the home screen answers with a toast.
        scanner.get().onBackPressed();
        shadowOf(activity).receiveResult(scan, shadowOf(scanner.get()).getResultCode(), shadowOf(scanner.get()).getResultIntent());
        assertEquals("Card scan cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void actionMenuRowsStartTheirScreens() {
        AmountActivity activity = openHome();
        activity.findViewById(R.id.btn_action_menu).performClick();
        settle();
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        // The payouts row is hidden on this menu.
        assertEquals(View.GONE, menu.findViewById(R.id.ll_payouts).getVisibility());
        // Rows and screens are paired by index, and each row's click must start exactly its paired
        // screen.
        int[] rows = {R.id.ll_invoices, R.id.ll_payments, R.id.ll_subscription, R.id.ll_customer, R.id.ll_products,
                R.id.ll_stripe_payment_link};
        Class<?>[] screens = {InvoicesActivity.class, PaymentsActivity.class, SubscriptionActivity.class,
                CustomersActivity.class, Productsctivity.class, StripePaymentLinkActivity.class};
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            settle();
            // getNextStartedActivity takes the started intent off the shadow's queue, so each pass
            // sees only what its own row started.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        menu.findViewById(R.id.ll_close).performClick();
        settle();
        assertFalse(menu.isShowing());
    }

    @Test
    public void anAlertMessageClosesOnlyThroughItsButtons() {
        AmountActivity activity = openHome();
        // A one-element array lets the lambda record the text it is given.
        String[] clicked = new String[1];
        AlertMessages.showMessage(activity, "Reader", "Disconnect the reader?", "Yes", "No", text -> clicked[0] = text);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Back does not dismiss this dialog; the negative button does, and it passes its own label
        // to the callback.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_negative).performClick();
        assertEquals("No", clicked[0]);
        assertFalse(dialog.isShowing());
    }

    private static View sideMenuItem(AmountActivity activity, int id) {
        activity.findViewById(R.id.btn_side_menu).performClick();
        settle();
        // The side menu is a dialog fragment found by its tag, and its views live in the
        // fragment's dialog, not in the activity. Each call clicks the menu button again, so the
        // menu is reopened for every item.
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(SideMenuBottomSheetDialogFragment.TAG);
        return menu.getDialog().findViewById(id);
    }

    private static void chooseCountry(AmountActivity activity, String name) {
        sideMenuItem(activity, R.id.ll_currency).performClick();
        settle();
        BottomSheetListView countries = ShadowDialog.getLatestDialog().findViewById(R.id.lv_currencies);
        int position = 0;
        // The loop stops only on an exact name match, so the name must be in the list.
        while (!((com.blongho.country_data.Country) countries.getAdapter().getItem(position)).getName().equals(name)) {
            position++;
        }
        // No view is passed, and the id given is the position.
        countries.performItemClick(null, position, position);
        settle();
    }

    @Test
    public void theChosenCurrencyBecomesTheDefaultAndZeroDecimalAmountsAreChargedWhole() throws Exception {
        AmountActivity activity = openHome();
        chooseCountry(activity, "India");
        // Choosing India switches the keypad to rupees with two decimals.
        assertEquals("₹0.00", ((TextView) activity.findViewById(R.id.tv_amount)).getText().toString());
        chooseCountry(activity, "Japan");
        // Japan's currency has no minor unit, so zero shows without decimals.
        assertEquals("jpy", NudgeApplication.getInstance().getDefaultCurrency());
        assertEquals("¥0", ((TextView) activity.findViewById(R.id.tv_amount)).getText().toString());

        // The keys that give $5.00, that is 500 cents, give ¥500 here. The backend receives 500 in
        // both cases and reads it in the charge currency.
        press(activity, "5", "00");
        Button charge = typeCard(activity, "4242424242424242", "12/40", "94107");
        assertEquals("Charge: ¥500", charge.getText().toString());
        charge.performClick();
        latestAlert(SweetAlertDialog.SUCCESS_TYPE);
        GetChargesResponse.ChargesInfo made = charges().get(0);
        assertEquals(500, made.amount);
        assertEquals("jpy", made.currency);
    }

    @Test
    public void helpItemsOpenTheirPagesAndLogoutReturnsToTheSignIn() {
        AmountActivity activity = openHome();
        // The knowledge-base item opens a view intent on the URL from resources.
        sideMenuItem(activity, R.id.ll_knowledge_base).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(activity.getString(R.string.url_knowledge_base), page.getDataString());

        sideMenuItem(activity, R.id.ll_email_support).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.support_email), mail.getDataString());

        // Logout clears the stored token, starts the web sign-in screen and finishes the home
        // screen.
        sideMenuItem(activity, R.id.tv_logout).performClick();
        assertNull(NudgeApplication.getInstance().getAuthToken());
        assertEquals(StripeAuthWebViewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
