package nudge.payment.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import nudge.payment.NudgeApplication;
import nudge.payment.R;
import nudge.payment.apis.AppApis;
import nudge.payment.util.Utils;

/**
 * A form that creates a product with its price: one-time, monthly or yearly, with an optional
 * colour and size, in the merchant's currency. Then it goes back to the list.
 */
public class AddProductActivity extends BaseActivity {

    EditText etName, etPrice, etColor, etSize;
    RadioGroup rgInterval;
    View tvSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        etName = findViewById(R.id.et_name);
        etPrice = findViewById(R.id.et_price);
        etColor = findViewById(R.id.et_color);
        etSize = findViewById(R.id.et_size);
        rgInterval = findViewById(R.id.rg_interval);
        tvSave = findViewById(R.id.tv_save);
        findViewById(R.id.ll_back).setOnClickListener(view -> finish());
        tvSave.setOnClickListener(view -> createProduct());
    }

    /**
     * The price in cents, as the list divides unit_amount by 100: "12.5" gives "1250". Null when
     * the text is not an amount with at most two decimals.
     */
    static String unitAmount(String price) {
        try {
            BigDecimal cents = new BigDecimal(price).movePointRight(2);
            return cents.signum() < 0 ? null : String.valueOf(cents.intValueExact());
        } catch (NumberFormatException | ArithmeticException e) {
            return null;
        }
    }

    private void createProduct() {
        String name = text(etName);
        String price = text(etPrice);
        if (name == null) {
            etName.setError(getString(R.string.browse_required));
            return;
        }
        String unitAmount = price == null ? null : unitAmount(price);
        if (unitAmount == null) {
            etPrice.setError(getString(R.string.product_invalid_price));
            return;
        }
        String interval = null;
        if (rgInterval.getCheckedRadioButtonId() == R.id.rb_monthly) {
            interval = "month";
        } else if (rgInterval.getCheckedRadioButtonId() == R.id.rb_yearly) {
            interval = "year";
        }
        // The list shows the price metadata as "Color, Size".
        Map<String, String> metadata = new HashMap<>();
        if (text(etColor) != null) {
            metadata.put("metadata[Color]", text(etColor));
        }
        if (text(etSize) != null) {
            metadata.put("metadata[Size]", text(etSize));
        }
        sendCreate(AppApis.initialize().createPrice(Utils.getAuthorizationHeader(), Utils.getStripeHeader(),
                Utils.getUserAgentHeader(), Utils.getUniqueIndempotencyKey(), unitAmount,
                NudgeApplication.getInstance().getDefaultCurrency(), name, interval, "product", metadata),
                tvSave, R.string.product_created);
    }
}
