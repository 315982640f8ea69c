/*
 * Walks the customer screens against the seeded backend. It covers the list, the detail screen for
 * a tapped row, and the detail's payments and subscriptions links, which show only that customer's
 * records. It also checks that empty email and address sections are hidden, and that the add form
 * validates input and creates a customer. Each next screen is built by Robolectric from the intent
 * the previous one started, since no activity is really launched. The sign-in comes from the
 * shared support class before each test.
 */
package nudge.payment.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import nudge.payment.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CustomerScreensTest extends BrowseTestSupport {

    /**
     * Clicks the view and takes the intent it started off the shadow's queue. The result is null
     * when the click started nothing.
     */
    private static Intent click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void customerRowOpensDetailWhosePaymentsAndSubscriptionsAreThatCustomers() throws Exception {
        CustomersActivity customers = Robolectric.buildActivity(CustomersActivity.class).setup().get();
        RecyclerView list = loaded(customers, R.id.rv_customer);
        // Twelve customers are seeded: Ada Lovelace first, Grace Hopper second.
        assertEquals(12, rows(list));
        assertTrue(rowText(list, 1).startsWith("Grace Hopper | "));

        row(list, 0).performClick();
        Intent detailIntent = shadowOf(customers).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class, detailIntent).setup().get();
        assertEquals("Ada Lovelace", text(detail, R.id.tv_name));
        assertEquals("ada@example.com", text(detail, R.id.tv_email));
        assertEquals("12 Analytical Way", text(detail, R.id.tv_add1));
        assertEquals("Austin", text(detail, R.id.tv_city));
        assertEquals("73301", text(detail, R.id.tv_zipcode));

        Intent payments = click(detail, R.id.tv_view_payment);
        // The payments screen started from the detail lists only this customer's two charges. A
        // row reads amount, then items with quantities where more than one was bought.
        RecyclerView charges = loaded(Robolectric.buildActivity(PaymentsActivity.class, payments).setup().get(), R.id.rv_payments);
        assertEquals(2, rows(charges));
        // allRows is passed as the assertion message, so a failure prints every row.
        assertTrue(allRows(charges), allRows(charges).contains("$23.50 | House Coffee x2, Logo T-Shirt"));
        assertTrue(allRows(charges).contains("$40.00 | Logo T-Shirt x2"));

        Intent subscriptions = click(detail, R.id.tv_view_subscription);
        SubscriptionActivity subscriptionScreen = Robolectric.buildActivity(SubscriptionActivity.class, subscriptions).setup().get();
        RecyclerView subs = loaded(subscriptionScreen, R.id.rv_subscription);
        // Of the four seeded subscriptions, only this customer's one is listed.
        assertEquals(1, rows(subs));
        assertTrue(rowText(subs, 0).endsWith("active | $15.00"));
        // a refresh still lists only that customer's subscriptions
        pullToRefresh(subscriptionScreen);
        // loaded waits again for rows and a hidden spinner, so the count is read after the
        // refreshed answer arrives.
        loaded(subscriptionScreen, R.id.rv_subscription);
        assertEquals(1, rows(subs));
    }

    @Test
    public void customerWithoutEmailOrAddressHidesThoseSections() {
        CustomersActivity customers = Robolectric.buildActivity(CustomersActivity.class).setup().get();
        RecyclerView list = loaded(customers, R.id.rv_customer);
        // Row 2 is a customer with no email or address, so the whole address block is hidden.
        row(list, 2).performClick();
        CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class,
                shadowOf(customers).getNextStartedActivity()).setup().get();
        assertEquals("Alan Turing", text(detail, R.id.tv_name));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_address_detail).getVisibility());
    }

    @Test
    public void addFormCreatesACustomerThatPullToRefreshShows() throws Exception {
        CustomersActivity customers = Robolectric.buildActivity(CustomersActivity.class).setup().get();
        RecyclerView list = loaded(customers, R.id.rv_customer);
        Intent add = click(customers, R.id.tv_add);
        assertEquals(AddCustomerActivity.class.getName(), add.getComponent().getClassName());

        AddCustomerActivity form = Robolectric.buildActivity(AddCustomerActivity.class, add).setup().get();
        // Saving with an empty name is refused on the field itself. The form stays open, and the
        // check runs without waiting.
        form.findViewById(R.id.tv_save).performClick();
        assertEquals("Required", ((EditText) form.findViewById(R.id.et_name)).getError().toString());
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.et_name)).setText("Hedy Lamarr");
        ((EditText) form.findViewById(R.id.et_email)).setText("hedy@example.com");
        ((EditText) form.findViewById(R.id.et_address)).setText("1 Frequency Rd");
        ((EditText) form.findViewById(R.id.et_city)).setText("Vienna");
        form.findViewById(R.id.tv_save).performClick();
        waitFor(form::isFinishing);
        // The confirmation toast appears once the form has finished.
        assertEquals("Customer created", ShadowToast.getTextOfLatestToast());

        pullToRefresh(customers);
        // The twelve seeded customers plus the new one make 13, and the new customer is listed
        // first.
        waitFor(() -> rows(list) == 13);
        assertTrue(rowText(list, 0).startsWith("Hedy Lamarr | "));
        row(list, 0).performClick();
        CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class,
                shadowOf(customers).getNextStartedActivity()).setup().get();
        // The detail shows the fields entered in the form, so they reached the backend and came
        // back.
        assertEquals("hedy@example.com", text(detail, R.id.tv_email));
        assertEquals("1 Frequency Rd", text(detail, R.id.tv_add1));
        assertEquals("Vienna", text(detail, R.id.tv_city));
    }
}
