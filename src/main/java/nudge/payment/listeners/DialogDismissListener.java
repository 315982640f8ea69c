/*
 * Single no-argument callback for code that reacts when a dialog is dismissed.
 */
package nudge.payment.listeners;

public interface DialogDismissListener {
        void didDismissDialog();

}
