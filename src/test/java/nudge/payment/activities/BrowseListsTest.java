package nudge.payment.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.util.List;

import nudge.payment.PocketVendorClient;
import nudge.payment.R;
import nudge.payment.apis.APIInterface;
import nudge.payment.apis.AppApis;
import nudge.payment.util.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BrowseListsTest extends BrowseTestSupport {

    /**
     * setup() takes the screen through create, start and resume. loaded then blocks until the list
     * has rows and the spinner is hidden, so the returned list already holds its first page.
     */
    private static <T extends Activity> RecyclerView open(Class<T> screen, int listId) {
        return loaded(Robolectric.buildActivity(screen).setup().get(), listId);
    }

    /**
     * The view is cast without a check, so the id must name an EditText. setText notifies the
     * field's text watchers as typing would.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void subscriptionsListShowsEveryStatusWithPlanAmounts() {
        RecyclerView list = open(SubscriptionActivity.class, R.id.rv_subscription);
        // The seeded account has four subscriptions. The second row ends with its status and plan
        // amount.
        assertEquals(4, rows(list));
        assertTrue(rowText(list, 1).endsWith("active | $150.00"));
        // the date shown is the end of the current period, when the next payment is due
        assertTrue(rowText(list, 1).startsWith("Next due: " + Utils.getOnlyDateFromTimeStamp(1716336000) + " | "));
    }

    @Test
    public void listScreensHideTheirSpinnersAndSayWhyWhenAPageFails() throws Exception {
        // The five screens share the spinner id gif_progress and report a failed page with a
        // toast.
        List<Class<? extends Activity>> screens = List.of(CustomersActivity.class, Productsctivity.class, SubscriptionActivity.class,
                TaxRatesActivity.class, StripePaymentLinkActivity.class);
        // the backend refuses an unknown key
        signIn("sk_test_unknown");
        // The token set by the per-test sign-in is replaced, so every request is refused and each
        // screen must show the backend's message exactly.
        eachScreenHidesItsSpinnerAndSays(screens, "Invalid API Key provided.");
        // nothing answers at all
        try (ServerSocket socket = new ServerSocket(0)) {
            // The port is held only inside the try block, so afterwards the backend URL names a
            // local port with no listener, and requests fail to connect rather than get an answer.
            System.setProperty(PocketVendorClient.BACKEND_URL_PROPERTY, "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        // null accepts whatever message the connection failure produces.
        eachScreenHidesItsSpinnerAndSays(screens, null);
    }

    /** Opens each screen and waits for its error toast; expected null takes any message. */
    private static void eachScreenHidesItsSpinnerAndSays(List<Class<? extends Activity>> screens, String expected) {
        for (Class<? extends Activity> screen : screens) {
            // Without the reset, the previous screen's toast would end the wait below at once.
            ShadowToast.reset();
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            // The spinner is checked only after the toast, so a failure path that leaves it
            // showing fails here.
            assertEquals(View.GONE, activity.findViewById(R.id.gif_progress).getVisibility());
            if (expected != null) {
                assertEquals(expected, ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void parsedLinksSubscriptionsAndTaxRatesSerialize() throws Exception {
        // execute() runs each call on the test thread and body() is the parsed answer. Writing an
        // answer to an ObjectOutputStream throws if any object it reaches is not Serializable,
        // which fails the test.
        APIInterface api = AppApis.initialize();
        Object[] answers = {
                api.getStripePaymentLinks(Utils.getAuthorizationHeader(), Utils.getStripeHeader(), Utils.getUserAgentHeader(),
                        Utils.getUniqueIndempotencyKey(), "20", null).execute().body(),
                api.getSubscription(Utils.getAuthorizationHeader(), Utils.getStripeHeader(), Utils.getUserAgentHeader(),
                        Utils.getUniqueIndempotencyKey(), "20", "all", List.of("data.customer", "data.latest_invoice"), null, null)
                        .execute().body(),
                api.getTaxRates(Utils.getAuthorizationHeader(), Utils.getStripeHeader(), Utils.getUserAgentHeader(),
                        Utils.getUniqueIndempotencyKey(), "20", "true", null).execute().body()};
        for (Object answer : answers) {
            new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(answer);
        }
    }

    @Test
    public void taxRatesListPagesAsTheUserScrolls() throws Exception {
        // Twenty new rates plus the three seeded ones make 23. The first page of twenty therefore
        // leaves three rows for a second page, and the seeded rates come last.
        for (int i = 0; i < 20; i++) {
            post("tax_rates", "display_name=Levy+" + i + "&percentage=" + i + "&inclusive=false");
        }
        TaxRatesActivity activity = Robolectric.buildActivity(TaxRatesActivity.class).setup().get();
        RecyclerView list = loaded(activity, R.id.rv_tax_rates);
        assertEquals(20, rows(list));
        // Reaching the last row is what makes the screen ask for the next page.
        scrollToEnd(list);
        // scrolling on at the end while that page is on its way asks for it only once
        list.scrollBy(0, -100);
        list.scrollBy(0, 1_000_000);
        waitFor(() -> rows(list) >= 23);
        // a second answer for the same page would have arrived by now
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(23, rows(list));
        // A tax rate row reads percentage with Inclusive or Exclusive, then display name, then
        // description.
        assertEquals("1.5% Exclusive | City Tax | Austin city tax", rowText(list, 22));

        // at the end of the list, then a refresh: paging starts over
        scrollToEnd(list);
        // Refreshing while at the end reloads only the first page, bringing the count back to 20.
        // Scrolling again then fetches the last three, showing that the paging position was reset.
        pullToRefresh(activity);
        waitFor(() -> rows(list) == 20);
        scrollToEnd(list);
        waitFor(() -> rows(list) == 23);
    }

    @Test
    public void addTaxRateFormShowsTheBackendRefusalThenCreatesTheRate() throws Exception {
        TaxRatesActivity rates = Robolectric.buildActivity(TaxRatesActivity.class).setup().get();
        RecyclerView list = loaded(rates, R.id.rv_tax_rates);
        rates.findViewById(R.id.tv_add).performClick();
        Intent add = shadowOf(rates).getNextStartedActivity();
        AddTaxRatesActivity form = Robolectric.buildActivity(AddTaxRatesActivity.class, add).setup().get();
        type(form, R.id.et_display_name, "Food Tax");
        // The backend refuses a percentage of 150. Its message comes back as a toast and the form
        // stays open.
        type(form, R.id.et_percentage, "150");
        form.findViewById(R.id.tv_save).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid value for percentage: 150", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // The fields keep their earlier text, so only the percentage and the added description
        // change.
        type(form, R.id.et_percentage, "7.5");
        type(form, R.id.et_description, "Prepared food");
        ((CheckBox) form.findViewById(R.id.cb_inclusive)).setChecked(true);
        form.findViewById(R.id.tv_save).performClick();
        waitFor(form::isFinishing);
        // The test refreshes the list to fetch the new rate. Three seeded rates plus it make four,
        // and the new one comes first.
        pullToRefresh(rates);
        waitFor(() -> rows(list) == 4);
        assertEquals("7.5% Inclusive | Food Tax | Prepared food", rowText(list, 0));
    }

    @Test
    public void productRowOpensItsDetail() {
        Productsctivity products = Robolectric.buildActivity(Productsctivity.class).setup().get();
        RecyclerView list = loaded(products, R.id.rv_products);
        // Six products are seeded. A row reads name, price and the color and size joined with a
        // comma.
        assertEquals(6, rows(list));
        assertEquals("Logo T-Shirt | $20.00 | Blue, M", rowText(list, 2));
        // row() binds a fresh holder through the adapter, so the click uses the listener the
        // screen sets when binding. The detail screen is captured as an intent, not launched.
        row(list, 4).performClick();
        Intent detailIntent = shadowOf(products).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, detailIntent).setup().get();
        assertEquals("Coffee Club", text(detail, R.id.tv_product_name));
        assertEquals("$15.00", text(detail, R.id.tv_price));
        assertEquals("Recurring every month", text(detail, R.id.tv_type));
    }

    @Test
    public void addProductFormCreatesAMonthlyProductWithItsPrice() throws Exception {
        Productsctivity products = Robolectric.buildActivity(Productsctivity.class).setup().get();
        RecyclerView list = loaded(products, R.id.rv_products);
        products.findViewById(R.id.tv_add).performClick();
        AddProductActivity form = Robolectric.buildActivity(AddProductActivity.class,
                shadowOf(products).getNextStartedActivity()).setup().get();
        type(form, R.id.et_name, "Tea Club");
        // With three decimals the price is refused on the field itself. The error is checked
        // straight after the click without waiting, so no request is involved.
        type(form, R.id.et_price, "12.345");
        form.findViewById(R.id.tv_save).performClick();
        assertEquals("Enter an amount such as 12.50", ((EditText) form.findViewById(R.id.et_price)).getError().toString());

        type(form, R.id.et_price, "12.5");
        // Choosing monthly makes the price recurring, shown as "$12.50 monthly" in the row.
        form.findViewById(R.id.rb_monthly).performClick();
        type(form, R.id.et_color, "Green");
        type(form, R.id.et_size, "L");
        form.findViewById(R.id.tv_save).performClick();
        waitFor(form::isFinishing);
        pullToRefresh(products);
        waitFor(() -> rows(list) == 7);
        assertEquals("Tea Club | $12.50 monthly | Green, L", rowText(list, 0));

        // an interval other than month or year is shown as well
        post("prices", "unit_amount=500&currency=usd&product_data[name]=Tea+Box&recurring[interval]=week&metadata[Color]=Red&metadata[Size]=S");
        // The price was posted straight to the backend with a weekly interval. After a refresh it
        // is the newest row, formatted as "every week".
        pullToRefresh(products);
        waitFor(() -> rows(list) == 8);
        assertEquals("Tea Box | $5.00 every week | Red, S", rowText(list, 0));
    }

    @Test
    public void paymentLinksListShowsDateStateAmountAndUrl() {
        RecyclerView list = open(StripePaymentLinkActivity.class, R.id.rv_stripe_payment_link);
        assertEquals(3, rows(list));
        // Payment link rows show the amount without a currency symbol and end with the link URL.
        assertTrue(rowText(list, 2).endsWith("| Inactive | 40.00 | https://pay.sample-service.example/plink_seed003"));
    }

    @Test
    public void invoicesListShowsPaidStateAndAmountPaid() {
        RecyclerView list = open(InvoicesActivity.class, R.id.rv_invoices);
        assertEquals(4, rows(list));
        // The amount in an invoice row is what was paid, so the unpaid invoice shows $0.00.
        assertTrue(rowText(list, 0).endsWith("| paid | $15.00 | Coffee Club (monthly)"));
        assertTrue(rowText(list, 2).endsWith("| unpaid | $0.00 | Catering order"));
    }

    @Test
    public void couponsListShowsDiscountNameAndRedemptions() {
        RecyclerView list = open(CouponsActivity.class, R.id.rv_coupons);
        assertEquals(4, rows(list));
        assertEquals("25% off repeating | Welcome 25% | 7 redemptions", rowText(list, 2));
    }

    @Test
    public void payoutRowOpensItsDetailWithTheDestination() {
        PayoutsActivity payouts = Robolectric.buildActivity(PayoutsActivity.class).setup().get();
        RecyclerView list = loaded(payouts, R.id.rv_payouts);
        assertEquals(4, rows(list));
        // Only the amount and status at the ends are fixed; the text between them is not pinned.
        assertTrue(rowText(list, 0).startsWith("$120.50 | "));
        assertTrue(rowText(list, 0).endsWith(" | pending"));
        row(list, 0).performClick();
        PayoutDetailActivity detail = Robolectric.buildActivity(PayoutDetailActivity.class,
                shadowOf(payouts).getNextStartedActivity()).setup().get();
        assertEquals("$120.50", text(detail, R.id.tv_price));
        // The detail shows the destination id and description of the tapped payout.
        assertEquals("ba_seed001", text(detail, R.id.tv_destination));
        assertEquals("STRIPE PAYOUT", text(detail, R.id.tv_description));
    }
}
