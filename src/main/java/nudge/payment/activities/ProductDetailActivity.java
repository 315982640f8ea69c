/*
 * Shows one price, passed as a serialized ProductDataInfo in the "productInfo" extra, together
 * with its product's name; nothing is fetched. The unit amount is in minor units, so 1999 shows as
 * the default currency's symbol then 19.99. With no recurring part the type reads as one-time.
 * Otherwise the product_every string is formatted with the interval, such as "month".
 */
package nudge.payment.activities;

import android.os.Bundle;
import android.widget.TextView;

import nudge.payment.NudgeApplication;
import nudge.payment.R;
import nudge.payment.model.ProductDataInfo;
import nudge.payment.util.TextUtil;
import nudge.payment.util.Utils;

/**
 * Shows the product price of the "productInfo" extra: name, price and billing, colour and size,
 * and when it was created.
 */
public class ProductDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // The back button is wired before the extra check, so the screen can still be left without
        // the extra.
        findViewById(R.id.ll_back).setOnClickListener(view -> finish());
        ProductDataInfo productInfo = (ProductDataInfo) getIntent().getSerializableExtra("productInfo");
        // A missing extra leaves the layout's default texts.
        if (productInfo == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_product_name)).setText(productInfo.getProduct().getName());
        ((TextView) findViewById(R.id.tv_price)).setText(String.format("%s%.2f",
                TextUtil.getCurrencySymbolForCurrencyCode(NudgeApplication.getInstance().getDefaultCurrency()),
                productInfo.getUnitAmount() / 100.0F));
        ((TextView) findViewById(R.id.tv_type)).setText(productInfo.getRecurring() == null
                ? getString(R.string.product_one_time)
                : getString(R.string.product_every, productInfo.getRecurring().getInterval()));
        TextView tvMetadata = findViewById(R.id.tv_metadata);
        // The metadata line is set only when a colour exists. A size is appended after a comma
        // when present, and a size without a colour is not shown.
        if (productInfo.getMetadata() != null && productInfo.getMetadata().getColorCaps() != null) {
            tvMetadata.setText(productInfo.getMetadata().getSize() != null
                    ? productInfo.getMetadata().getColorCaps() + ", " + productInfo.getMetadata().getSize()
                    : productInfo.getMetadata().getColorCaps());
        }
        ((TextView) findViewById(R.id.tv_created)).setText(Utils.getDateFromTimeStamp(productInfo.getCreated()));
    }
}
