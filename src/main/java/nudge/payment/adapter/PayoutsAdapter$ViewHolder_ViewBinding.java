/*
 * Finds the price, date and status views of a payout row by resource id and stores them in the
 * matching fields of a PayoutsAdapter.ViewHolder. unbind sets those fields back to null, and a
 * second call to unbind throws, because the stored holder is cleared first.
 */
package nudge.payment.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nudge.payment.R;

public class PayoutsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayoutsAdapter.ViewHolder target;

  @UiThread
  public PayoutsAdapter$ViewHolder_ViewBinding(PayoutsAdapter.ViewHolder target, View source) {
    this.target = target;

    // A lookup throws, naming the quoted field, when the id is absent or the view is not an
    // AppCompatTextView.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tvPaid'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayoutsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.tvPrice = null;
    target.tvDate = null;
    target.tvPaid = null;
  }
}
