package nudge.payment.activities;

import android.os.Bundle;

/**
 * Lists the account's payments.
 */
public class PaymentsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
