package nudge.payment.activities;

import android.graphics.Color;
import android.view.MenuItem;
import android.webkit.CookieManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.stripe.stripeterminal.external.callable.BluetoothReaderListener;
import com.stripe.stripeterminal.external.models.BatteryStatus;

import nudge.payment.R;

/**
 * The base of the sign-in screens and the home screen: progress and error dialogs, and the
 * card-reader battery and drawer callbacks that each screen answers.
 */
public abstract class BaseAuthorizedActivity extends BaseActivity implements BluetoothReaderListener {

    protected SweetAlertDialog mSweetProgressDialog;
    protected SweetAlertDialog mSweetErrorDialog;

    public abstract void onBatteryLevelUpdate(float batteryLevel, BatteryStatus batteryStatus, boolean isCharging);

    public abstract void selectDrawerItem(MenuItem menuItem);

    /**
     * Toggles: a showing dialog is dismissed and nothing new is shown; otherwise a progress dialog
     * with the message is shown, with a cancel button when cancelable.
     */
    protected void startProgressSpinner(String message, Boolean cancelable) {
        if (mSweetProgressDialog != null && mSweetProgressDialog.isShowing()) {
            mSweetProgressDialog.dismiss();
            return;
        }
        mSweetProgressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mSweetProgressDialog.setTitleText(message);
        mSweetProgressDialog.getProgressHelper().setBarColor(Color.parseColor("#4caf50"));
        mSweetProgressDialog.setCancelable(cancelable);
        if (cancelable) {
            mSweetProgressDialog.showCancelButton(true);
            mSweetProgressDialog.setCancelText(getString(R.string.cancel));
        }
        mSweetProgressDialog.show();
    }

    protected void stopProgressSpinner() {
        if (mSweetProgressDialog != null && mSweetProgressDialog.isShowing()) {
            mSweetProgressDialog.dismiss();
        }
    }

    protected void showErrorDialog(String message) {
        mSweetErrorDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        mSweetErrorDialog.setTitleText(getString(R.string.error));
        mSweetErrorDialog.setContentText(message);
        mSweetErrorDialog.show();
    }

    /** Drops the web sign-in's cookies so that the next sign-in starts afresh. */
    protected void flushCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
