/*
 * Fills an invoice row holder's price, paid, date and description fields from its item view and
 * clears them on unbind. All four lookups run in the constructor and throw if a view is missing or
 * has another type. unbind nulls the holder reference before the fields, so a second call fails
 * with IllegalStateException.
 */
package nudge.payment.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nudge.payment.R;

public class InvoicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoicesAdapter.ViewHolder target;

  public InvoicesAdapter$ViewHolder_ViewBinding(InvoicesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tvPaid'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    InvoicesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvPaid = null;
    target.tvDate = null;
    target.tvDescription = null;
  }
}
