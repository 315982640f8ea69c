package nudge.payment.activities;

import android.os.Bundle;

/**
 * Lists the account's payouts.
 */
public class PayoutsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
