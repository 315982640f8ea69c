package nudge.payment.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import nudge.payment.R;
import nudge.payment.apis.AppApis;
import nudge.payment.model.GetCustomerResponse;
import nudge.payment.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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

    /** The field's text, or null when it is blank so that it is left out of the request. */
    static String text(EditText editText) {
        String text = editText.getText().toString().trim();
        return text.isEmpty() ? null : text;
    }

    private void createCustomer() {
        if (text(etName) == null) {
            etName.setError(getString(R.string.browse_required));
            return;
        }
        tvSave.setEnabled(false);
        AppApis.initialize().createCustomer(Utils.getAuthorizationHeader(), Utils.getStripeHeader(),
                Utils.getUserAgentHeader(), Utils.getUniqueIndempotencyKey(), text(etName), text(etEmail),
                text(etAddress), text(etCity), text(etState), text(etZipcode), text(etCountry))
                .enqueue(new Callback<GetCustomerResponse.CustomerInfo>() {
                    @Override
                    public void onResponse(Call<GetCustomerResponse.CustomerInfo> call, Response<GetCustomerResponse.CustomerInfo> response) {
                        tvSave.setEnabled(true);
                        if (response.isSuccessful()) {
                            Toast.makeText(AddCustomerActivity.this, R.string.customer_created, Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            showError(errorMessage(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetCustomerResponse.CustomerInfo> call, Throwable t) {
                        tvSave.setEnabled(true);
                        showError(t.getMessage());
                    }
                });
    }
}
