/*
 * Assigns the card fragment's four bound view fields from its inflated layout by resource id and
 * clears them again on unbind; each binding can be unbound only once.
 */
package nudge.payment.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stripe.android.view.CardInputWidget;

import nudge.payment.R;

public class CaptureCardDetailsFragment_ViewBinding implements Unbinder {
    private CaptureCardDetailsFragment target;

    @UiThread
    public CaptureCardDetailsFragment_ViewBinding(CaptureCardDetailsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when the id is absent or has
        // another type, so a layout missing any of these four views stops binding here.
        target.mCardInputWidget = Utils.findRequiredViewAsType(source, R.id.card_input_widget, "field 'mCardInputWidget'", CardInputWidget.class);
        target.mCameraCapture = Utils.findRequiredViewAsType(source, R.id.camera_capture, "field 'mCameraCapture'", ImageView.class);
        target.etReceiptEmail = Utils.findRequiredViewAsType(source, R.id.receipt_email, "field 'etReceiptEmail'", EditText.class);
        target.mCharge = Utils.findRequiredViewAsType(source, R.id.btn_charge, "field 'mCharge'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CaptureCardDetailsFragment target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardInputWidget = null;
        target.mCameraCapture = null;
        target.etReceiptEmail = null;
        target.mCharge = null;
    }
}
