/*
 * Shows one customer passed as the intent's "customerInfo" extra and hands that same object on
 * when the payments or subscriptions screen is opened. The views are bound by ButterKnife and
 * filled once in onCreate; when the extra is absent the views keep their layout contents and the
 * buttons pass a null customer on.
 */
package nudge.payment.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import nudge.payment.R;
import nudge.payment.model.GetCustomerResponse;
import nudge.payment.util.Utils;

/**
 * Shows the customer of the "customerInfo" extra: name, email, creation date and shipping
 * address. From here the customer's payments and subscriptions open, filtered to this customer.
 */
public class CustomerDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_email)
    AppCompatTextView tvEmail;
    @BindView(R.id.tv_created)
    AppCompatTextView tvCreated;
    @BindView(R.id.tv_add1)
    AppCompatTextView tvAdd1;
    @BindView(R.id.tv_city)
    AppCompatTextView tvCity;
    @BindView(R.id.tv_state)
    AppCompatTextView tvStateProvince;
    @BindView(R.id.tv_zipcode)
    AppCompatTextView tvZipcode;
    @BindView(R.id.tv_country)
    AppCompatTextView tvCountry;
    @BindView(R.id.ll_address_detail)
    LinearLayout llAddressDetail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;

    GetCustomerResponse.CustomerInfo customerInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_detail);
        // Binding has to follow setContentView, since the bound views are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);
        // The cast assumes the extra was stored as a CustomerInfo; a missing extra yields null,
        // and showCustomer is skipped because it reads the object's fields.
        customerInfo = (GetCustomerResponse.CustomerInfo) getIntent().getSerializableExtra("customerInfo");
        if (customerInfo != null) {
            showCustomer();
        }
    }

    private void showCustomer() {
        // Same placeholder as the list row for a customer without a name.
        tvName.setText(customerInfo.name != null && !customerInfo.name.equals("") ? customerInfo.name : "__");
        tvCreated.setText(Utils.getDateFromTimeStamp(customerInfo.created));
        // Both branches set the visibility, so the email row's state never depends on the layout's
        // default; an empty string counts as no email.
        if (customerInfo.email != null && !customerInfo.email.equals("")) {
            tvEmail.setText(customerInfo.email);
            llEmail.setVisibility(View.VISIBLE);
        } else {
            llEmail.setVisibility(View.GONE);
        }
        // The address block needs both shipping and its address; if either is null the whole block
        // is hidden.
        if (customerInfo.shipping != null && customerInfo.shipping.address != null) {
            GetCustomerResponse.CustomerInfo.Address address = customerInfo.shipping.address;
            // line2 follows a comma only when it is non-null, e.g. "1 Main St" and "Apt 4" give "1
            // Main St, Apt 4"; an empty but non-null line2 still adds the comma.
            tvAdd1.setText(address.line2 != null ? address.line1 + ", " + address.line2 : address.line1);
            tvCity.setText(address.city);
            tvStateProvince.setText(address.state);
            tvZipcode.setText(address.postal_code);
            tvCountry.setText(address.country);
            llAddressDetail.setVisibility(View.VISIBLE);
        } else {
            llAddressDetail.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for the three clickable views, told apart by view id.
     */
    @OnClick({R.id.ll_back, R.id.tv_view_payment, R.id.tv_view_subscription})
    void submit(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_view_payment:
                // The customer goes on under the same "customerInfo" key it arrived with, so the
                // opened screen receives the full object, or null if none came in.
                startActivity(new Intent(this, PaymentsActivity.class).putExtra("customerInfo", customerInfo));
                break;
            case R.id.tv_view_subscription:
                startActivity(new Intent(this, SubscriptionActivity.class).putExtra("customerInfo", customerInfo));
                break;
        }
    }
}
