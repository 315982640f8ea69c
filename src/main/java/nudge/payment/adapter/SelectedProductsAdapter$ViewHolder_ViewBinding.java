/*
 * Connects the three text views of a selected-product row to the holder's fields, and can later
 * detach them. The constructor fills the fields from the row view. unbind sets them back to null,
 * so the holder stops keeping those views.
 */
package nudge.payment.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nudge.payment.R;

public class SelectedProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectedProductsAdapter.ViewHolder target;

  @UiThread
  public SelectedProductsAdapter$ViewHolder_ViewBinding(SelectedProductsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given type. The quoted
    // field name appears in the error raised when the view is missing or has another type.
    target.tvSelectedQty = Utils.findRequiredViewAsType(source, R.id.tv_selected_qty, "field 'tvSelectedQty'", AppCompatTextView.class);
    target.tvProductDescription = Utils.findRequiredViewAsType(source, R.id.tv_product_description, "field 'tvProductDescription'", AppCompatTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedProductsAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call clears the target before it clears
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectedQty = null;
    target.tvProductDescription = null;
    target.tvAmount = null;
  }
}
