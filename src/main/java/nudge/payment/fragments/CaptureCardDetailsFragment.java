/*
 * Collects card details for a charge and hands them to a listener. The host builds the fragment
 * through newInstance, whose arguments supply three values: the amount shown on the charge button,
 * the description sent with the charge, and the country that sets the postal code rules. The host
 * then registers a ChargeProcessingListener with setChargeListener. Each edit to a card field runs
 * a shared text watcher, which enables the charge button only while the Stripe widget yields a
 * complete card. A tap disables the button and forwards the card, receipt email and description,
 * and a scan result fills the widget's number, expiry and CVC.
 */
package nudge.payment.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbouncer.cardscan.ui.CardScanActivity;
import com.getbouncer.cardscan.ui.CardScanActivityResult;
import com.getbouncer.cardscan.ui.CardScanActivityResultHandler;
import com.stripe.android.model.Card;
import com.stripe.android.view.CardInputWidget;

import org.jetbrains.annotations.NotNull;

import nudge.payment.R;
import nudge.payment.listeners.ChargeProcessingListener;

public class CaptureCardDetailsFragment extends Fragment implements CardScanActivityResultHandler {

    private static final String TAG = "CaptureCardDetailsFragment";
    @BindView(R.id.card_input_widget)
    CardInputWidget mCardInputWidget;

    @BindView(R.id.receipt_email)
    EditText etReceiptEmail;

    @BindView(R.id.camera_capture)
    ImageView mCameraCapture;

    @BindView(R.id.btn_charge)
    Button mCharge;

    private String mUserVisibleChargeAmount;
    private String mDescription;
    private ChargeProcessingListener mChargeListener;

    /**
     * Stores the three values under the keys that onCreateView reads back. onCreateView reads the
     * country with no presence check, so instances need to come from here or carry the same keys.
     */
    public static CaptureCardDetailsFragment newInstance(String userVisibleChargeAmount,
                                                         String description, String country) {
        CaptureCardDetailsFragment captureCardDetailsFragment = new CaptureCardDetailsFragment();
        Bundle args = new Bundle();

        args.putString("chargeAmount", userVisibleChargeAmount);
        args.putString("chargeDescription", description);
        args.putString("chargeUserCountry", country);
        captureCardDetailsFragment.setArguments(args);

        return captureCardDetailsFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_capture_card_details, container, false);
        mCardInputWidget = view.findViewById(R.id.card_input_widget);
        // Binding has to come before the arguments are applied, because mCharge and the other
        // bound views are used right after it.
        ButterKnife.bind(this, view);

        if (getArguments().containsKey("chargeAmount")) {
            mUserVisibleChargeAmount = getArguments().getString("chargeAmount");
            // Builds the button label from the charge string plus the amount. For example, a
            // charge string "Charge" and an amount "$5.00" give "Charge: $5.00".
            mCharge.setText(String.format(getString(R.string.charge)
                    + ": %s", mUserVisibleChargeAmount));
        }
        if (getArguments().containsKey("chargeDescription")) {
            mDescription = getArguments().getString("chargeDescription");
        }


        mCameraCapture.setOnClickListener(cameraCapture);
        mCharge.setOnClickListener(chargeClickListener);
        mCharge.setEnabled(true);
        // One watcher serves every field, so any edit re-checks the whole card.
        mCardInputWidget.setCardNumberTextWatcher(textWatcher);
        mCardInputWidget.setExpiryDateTextWatcher(textWatcher);
        mCardInputWidget.setCvcNumberTextWatcher(textWatcher);
        String country = getArguments().getString("chargeUserCountry");
        // Only US charges require a ZIP code and watch the postal field. Elsewhere the field stays
        // enabled but optional and is not watched, so postal edits there don't re-check the
        // button.
        if (country.equals("US")) {
            mCardInputWidget.setPostalCodeEnabled(true);
            mCardInputWidget.setUsZipCodeRequired(true);
            mCardInputWidget.setPostalCodeTextWatcher(textWatcher);
        } else {
            mCardInputWidget.setPostalCodeEnabled(true);
            mCardInputWidget.setPostalCodeRequired(false);
        }

        // Sets the starting button state from the widget's current contents. With an empty widget,
        // getCard returns null, so the button ends disabled and the setEnabled(true) above is
        // overridden.
        updateNextButtonState();
        return view;
    }

    /**
     * Taps on the charge button only log an error until a listener has been set here.
     */
    public void setChargeListener(ChargeProcessingListener listener) {
        mChargeListener = listener;
    }

    /**
     * Field initializers run at construction, so this listener and textWatcher already exist when
     * onCreateView attaches them.
     */
    private View.OnClickListener chargeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Card cardToSave = mCardInputWidget.getCard();
            String receiptEmail = etReceiptEmail.getText().toString();

            // A null card means the widget holds no complete, valid card. In that case nothing is
            // sent and the button state is left unchanged.
            if (cardToSave == null || mChargeListener == null) {
                Log.e("Payment", "Invalid Card Data or Listener is busy");
                return;
            }
            // Disabling the button first keeps further taps from starting another charge. Nothing
            // in this class enables it again after a charge; it returns only when a watched card
            // field changes and the watcher re-validates.
            mCharge.setEnabled(false);
            mChargeListener.initiateCharge(cardToSave, receiptEmail, mDescription);
        }
    };

    /**
     * Only onTextChanged acts. The other two callbacks are required by the interface and left
     * empty.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateNextButtonState();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void updateNextButtonState() {
        boolean valid = isFormValid();
        mCharge.setEnabled(valid);
    }

    /**
     * Validity rests on the card widget alone. The receipt email is not checked and may be empty.
     */
    private boolean isFormValid() {
        return mCardInputWidget.getCard() != null;
    }

    private View.OnClickListener cameraCapture = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CardScanActivity.start(getActivity(), "YOUR_CARDSCAN_API_KEY",
                    false,
                    true,
                    true);

        }
    };

    @Override
    public void cameraError(@NotNull String scanId) {

    }

    @Override
    public void cardScanned(@NotNull String scanId, @NotNull CardScanActivityResult cardScanActivityResult) {

        Log.d(TAG, "Card scanned: " + scanId);
        // The widget is bound only once onCreateView has run, so a result that arrives before then
        // is ignored.
        if (mCardInputWidget != null) {
            String cardExpMonth = cardScanActivityResult.getExpiryMonth();
            String cardExpYear = cardScanActivityResult.getExpiryYear();
            mCardInputWidget.setCardNumber(cardScanActivityResult.getPan());
            // Expiry is set only when both parts are present. Integer.parseInt throws
            // NumberFormatException on text that is not a number.
            if (cardExpMonth != null && cardExpYear != null) {
                int month = Integer.parseInt(cardExpMonth);
                // The widget takes a two-digit year, and subtracting 2000 turns a four-digit year
                // in the 2000s into that form.
                int year = Integer.parseInt(cardExpYear) - 2000;
                mCardInputWidget.setExpiryDate(month, year);
            }
            // Without a scanned CVC, the CVC field keeps whatever was already typed.
            if (cardScanActivityResult.getCvc() != null) {
                mCardInputWidget.setCvcCode(cardScanActivityResult.getCvc());
            }

        }
    }

    @Override
    public void canceledUnknown(@NotNull String scanId) {

    }

    @Override
    public void enterManually(@NotNull String scanId) {

    }

    @Override
    public void userCanceled(@NotNull String scanId) {
        // Only a user cancellation gives feedback. The camera error, unknown cancel, manual entry
        // and analyzer failure callbacks do nothing and leave the form as it was.
        Toast.makeText(getActivity(), getString(R.string.scan_cancelled), Toast.LENGTH_LONG).show();
    }

    @Override
    public void analyzerFailure(@NotNull String scanId) {

    }
}
