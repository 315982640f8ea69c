/*
 * Connects the display-name, description and percentage views of a tax-rate row to the holder's
 * fields. The constructor fills them from the row view, and unbind sets them back to null.
 */
package nudge.payment.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nudge.payment.R;

public class TaxRatesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaxRatesAdapter.ViewHolder target;

  @UiThread
  public TaxRatesAdapter$ViewHolder_ViewBinding(TaxRatesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each view is found by id under source and cast. The quoted field name labels the error
    // raised when the view is missing or has the wrong type.
    target.tvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'tvDisplayName'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
    target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxRatesAdapter.ViewHolder target = this.target;
    // Calling unbind again fails here, because the first call cleared the target before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDisplayName = null;
    target.tvDescription = null;
    target.tvPercentage = null;
  }
}
