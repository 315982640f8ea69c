package nudge.payment.activities;

import android.os.Bundle;

/**
 * Lists the account's coupons.
 */
public class CouponsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
