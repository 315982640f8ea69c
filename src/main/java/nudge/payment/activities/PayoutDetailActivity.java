/*
 * Shows one payout, passed as a serialized PayoutsData in the "payoutInfo" extra, by filling fixed
 * TextViews; nothing is fetched. The amount is in minor units and is divided by 100 with two
 * decimals. It is prefixed with the symbol of the app's default currency, not the payout's own, so
 * 12345 shows as the symbol then 123.45. The destination shows only its id.
 */
package nudge.payment.activities;

import android.os.Bundle;
import android.widget.TextView;

import nudge.payment.NudgeApplication;
import nudge.payment.R;
import nudge.payment.model.GetPayoutResponse;
import nudge.payment.util.TextUtil;
import nudge.payment.util.Utils;

/**
 * Shows the payout of the "payoutInfo" extra: amount, status, arrival date, description, method
 * and the bank account or card it goes to.
 */
public class PayoutDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout_detail);
        // The back button is wired before the extra check, so the screen can still be left when
        // the extra is missing.
        findViewById(R.id.ll_back).setOnClickListener(view -> finish());
        GetPayoutResponse.PayoutsData payout = (GetPayoutResponse.PayoutsData) getIntent().getSerializableExtra("payoutInfo");
        // Without the extra the layout keeps its default texts.
        if (payout == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_price)).setText(String.format("%s%.2f",
                TextUtil.getCurrencySymbolForCurrencyCode(NudgeApplication.getInstance().getDefaultCurrency()),
                payout.amount / 100f));
        ((TextView) findViewById(R.id.tv_status)).setText(payout.status);
        ((TextView) findViewById(R.id.tv_date)).setText(Utils.getOnlyDateFromTimeStamp(payout.arrival_date));
        ((TextView) findViewById(R.id.tv_description)).setText(payout.description);
        ((TextView) findViewById(R.id.tv_method)).setText(payout.method);
        ((TextView) findViewById(R.id.tv_destination)).setText(payout.destination != null ? payout.destination.id : null);
    }
}
