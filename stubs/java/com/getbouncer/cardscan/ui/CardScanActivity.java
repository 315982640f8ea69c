// Stand-in for the camera card scanner (com.getbouncer.cardscan.ui), which is not served: instead of a
// camera, a plain screen where the card is typed; "Use card" returns it, "Cancel" or back cancels.
package com.getbouncer.cardscan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CardScanActivity extends Activity {

    public static final int REQUEST_CODE = 21521;
    private static final String EXTRA_RESULT = "cardScanResult";
    private static final String EXTRA_SCAN_ID = "cardScanId";

    private EditText pan;
    private EditText expiryMonth;
    private EditText expiryYear;
    private EditText cvc;

    /**
     * Every argument except the activity is ignored, so the API key and the manual-entry, expiry
     * and name flags have no effect here, unlike the library, whose scanner uses them.
     */
    public static void start(Activity activity, String apiKey, boolean enableEnterCardManually,
                             boolean enableExpiryExtraction, boolean enableNameExtraction) {
        activity.startActivityForResult(new Intent(activity, CardScanActivity.class), REQUEST_CODE);
    }

    public static boolean isScanResult(int requestCode) {
        return requestCode == REQUEST_CODE;
    }

    /** Tells the handler how the scan ended: a card, the user's cancel, or an unknown cancel. */
    public static void parseScanResult(int resultCode, Intent data, CardScanActivityResultHandler handler) {
        String scanId = data == null || data.getStringExtra(EXTRA_SCAN_ID) == null ? "" : data.getStringExtra(EXTRA_SCAN_ID);
        if (resultCode == RESULT_OK && data != null && data.hasExtra(EXTRA_RESULT)) {
            handler.cardScanned(scanId, (CardScanActivityResult) data.getSerializableExtra(EXTRA_RESULT));
        } else if (data != null) {
            handler.userCanceled(scanId);
        } else {
            handler.canceledUnknown(scanId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        pan = field(layout, "Card number");
        expiryMonth = field(layout, "Expiry month (MM)");
        expiryYear = field(layout, "Expiry year (YYYY)");
        cvc = field(layout, "CVC");
        Button use = new Button(this);
        use.setText("Use card");
        use.setOnClickListener(v -> finishWith(RESULT_OK, new CardScanActivityResult(text(pan), text(expiryMonth),
                text(expiryYear), text(cvc))));
        layout.addView(use);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> onBackPressed());
        layout.addView(cancel);
        setContentView(layout);
    }

    private EditText field(LinearLayout layout, String hint) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(field);
        return field;
    }

    private static String text(EditText field) {
        String value = field.getText().toString().trim();
        return value.isEmpty() ? null : value;
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED, null);
    }

    private void finishWith(int resultCode, CardScanActivityResult result) {
        Intent data = new Intent().putExtra(EXTRA_SCAN_ID, String.valueOf(System.identityHashCode(this)));
        if (result != null) {
            data.putExtra(EXTRA_RESULT, result);
        }
        setResult(resultCode, data);
        finish();
    }
}
