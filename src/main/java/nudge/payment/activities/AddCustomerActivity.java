/*
 * Reads seven text fields and, on Save, sends them to createCustomer with the authorization,
 * Stripe and user-agent headers and an idempotency key from Utils. sendCreate then handles the
 * call, given the Save view and the success message.
 */
package nudge.payment.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import nudge.payment.R;
import nudge.payment.apis.AppApis;
import nudge.payment.util.Utils;

/**
 * A form that creates a customer with a name, an email and an address, then goes back to the
 * list.
 */
public class AddCustomerActivity extends BaseActivity {

    EditText etName, etEmail, etAddress, etCity, etState, etZipcode, etCountry;
    View tvSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);
        etName = findViewById(R.id.et_name);
        etEmail = findViewById(R.id.et_email);
        etAddress = findViewById(R.id.et_address);
        etCity = findViewById(R.id.et_city);
        etState = findViewById(R.id.et_state);
        etZipcode = findViewById(R.id.et_zipcode);
        etCountry = findViewById(R.id.et_country);
        tvSave = findViewById(R.id.tv_save);
        findViewById(R.id.ll_back).setOnClickListener(view -> finish());
        tvSave.setOnClickListener(view -> createCustomer());
    }

    private void createCustomer() {
        // The name is the only required field; a null from text() counts as empty and stops with
        // an error on that field.
        if (text(etName) == null) {
            etName.setError(getString(R.string.browse_required));
            return;
        }
        // The other six fields are sent as text() returns them, null included.
        sendCreate(AppApis.initialize().createCustomer(Utils.getAuthorizationHeader(), Utils.getStripeHeader(),
                Utils.getUserAgentHeader(), Utils.getUniqueIndempotencyKey(), text(etName), text(etEmail),
                text(etAddress), text(etCity), text(etState), text(etZipcode), text(etCountry)),
                tvSave, R.string.customer_created);
    }
}
