/*
 * Shows a custom, non-cancelable alert dialog built from a layout resource, with an optional
 * title, message and up to two text buttons. Each part is hidden when its text is absent, and each
 * button dismisses the dialog and then reports its own label to the caller's callback. The caller
 * tells which button was pressed by comparing the returned label with the texts it passed in. A
 * second callback interface for retry actions is declared here too.
 */
package nudge.payment.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import nudge.payment.R;

public class AlertMessages {

    /**
     * Static, so every instance shares it, and each new instance overwrites it.
     */
    static Context context;
    static AlertDialogCallback alertDialogCallback;

    public AlertMessages(Context context) {
        this.context = context;
    }

    /**
     * Passes a null negative label, so only the positive button is shown. The caller's callback is
     * wrapped in one that forwards the label unchanged.
     */
    public static void showSimpleMessage(Activity activity, String title, String message, final String positiveText, AlertDialogCallback alertDialogCallback) {
        showMessage(activity, title, message, positiveText, null, new AlertDialogCallback() {
            @Override
            public void clickedButtonText(String buttonText) {
                alertDialogCallback.clickedButtonText(buttonText);
            }
        });
    }

    public static void showMessage(Activity activity, String title, String message, final String positiveText, final String negativeText, AlertDialogCallback alertDialogCallback) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.WrapContentDialog);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_alert_message, null);
        alertDialog.setView(dialogView);

        final AlertDialog dialog = alertDialog.create();
        // A transparent window background lets the inflated layout's own background and shape show
        // through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView textViewTitle, textViewMessage;
        final TextView positiveBtnText, negativeBtnText;
        textViewTitle = dialogView.findViewById(R.id.tv_title);
        textViewMessage = dialogView.findViewById(R.id.tv_message);
        // Lets a long message scroll inside its TextView rather than growing the dialog.
        textViewMessage.setMovementMethod(new ScrollingMovementMethod());
        negativeBtnText = dialogView.findViewById(R.id.tv_negative);
        positiveBtnText = dialogView.findViewById(R.id.tv_positive);

        // A null or empty title hides the view, so no blank row is left in the layout.
        if (title != null && title.length() > 0) {
            textViewTitle.setVisibility(View.VISIBLE);
            textViewTitle.setText("" + title);
        } else {
            textViewTitle.setVisibility(View.GONE);
        }
        if (message != null && message.length() > 0) {
            textViewMessage.setVisibility(View.VISIBLE);
            textViewMessage.setText(message);
        } else {
            textViewMessage.setVisibility(View.GONE);
        }

        // Only null hides a button; an empty string still shows a button with no text.
        if (positiveText != null) {
            positiveBtnText.setVisibility(View.VISIBLE);
            positiveBtnText.setText(positiveText);
            positiveBtnText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed before the callback runs, so the callback can open
                    // another dialog without stacking on this one.
                    dialog.dismiss();
                    // The label is the only value passed back; if both labels are equal, the two
                    // buttons cannot be told apart.
                    alertDialogCallback.clickedButtonText(positiveText);
                }
            });
        } else {
            positiveBtnText.setVisibility(View.GONE);
        }

        if (negativeText != null) {
            negativeBtnText.setVisibility(View.VISIBLE);
            negativeBtnText.setText(negativeText);
            negativeBtnText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    alertDialogCallback.clickedButtonText(negativeText);
                }
            });
        } else {
            negativeBtnText.setVisibility(View.GONE);
        }

        // Back presses and outside touches do not close it, so the dialog closes only through its
        // buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    public interface AlertDialogCallback {
        void clickedButtonText(String buttonText);
    }

    public interface AlertConnectionCallback {
        void onRetry();
    }


}
