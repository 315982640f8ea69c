package nudge.payment.activities;

import android.os.Bundle;

/**
 * Lists the account's invoices.
 */
public class InvoicesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
