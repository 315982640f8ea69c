/*
 * Collects a name, a percentage, an optional description and an inclusive flag. On Save it sends
 * them to createTaxRate with the authorization, Stripe and user-agent headers and an idempotency
 * key. sendCreate takes the call with the Save view and the success message.
 */
package nudge.payment.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import nudge.payment.R;
import nudge.payment.apis.AppApis;
import nudge.payment.util.Utils;

/**
 * A form that creates a tax rate from its name, percentage, description and whether prices
 * include it, then goes back to the list.
 */
public class AddTaxRatesActivity extends BaseActivity {

    EditText etDisplayName, etPercentage, etDescription;
    CheckBox cbInclusive;
    View tvSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tax_rates);
        etDisplayName = findViewById(R.id.et_display_name);
        etPercentage = findViewById(R.id.et_percentage);
        etDescription = findViewById(R.id.et_description);
        cbInclusive = findViewById(R.id.cb_inclusive);
        tvSave = findViewById(R.id.tv_save);
        findViewById(R.id.ll_back).setOnClickListener(view -> finish());
        tvSave.setOnClickListener(view -> createTaxRate());
    }

    private void createTaxRate() {
        String displayName = text(etDisplayName);
        String percentage = text(etPercentage);
        // The fields are checked in order, so each tap marks only the first missing one.
        if (displayName == null) {
            etDisplayName.setError(getString(R.string.browse_required));
            return;
        }
        // The percentage is only checked for presence, not for being a number, and is sent as
        // typed.
        if (percentage == null) {
            etPercentage.setError(getString(R.string.browse_required));
            return;
        }
        // The checkbox is sent as "true" or "false"; the description is sent as text() returns it.
        sendCreate(AppApis.initialize().createTaxRate(Utils.getAuthorizationHeader(), Utils.getStripeHeader(),
                Utils.getUserAgentHeader(), Utils.getUniqueIndempotencyKey(), displayName, percentage,
                String.valueOf(cbInclusive.isChecked()), text(etDescription)),
                tvSave, R.string.tax_rate_created);
    }
}
