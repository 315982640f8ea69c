/*
 * Binds the five views of a recurring product row to a ProductsAdapter.RecurringViewHolder. The
 * constructor finds each view by id in the inflated row. unbind nulls each field and the holder
 * reference, and a repeat call throws.
 */
package nudge.payment.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nudge.payment.R;

public class ProductsAdapter$RecurringViewHolder_ViewBinding implements Unbinder {
  private ProductsAdapter.RecurringViewHolder target;

  public ProductsAdapter$RecurringViewHolder_ViewBinding(ProductsAdapter.RecurringViewHolder target,
      View source) {
    this.target = target;

    // The row's outer layout is bound so that the adapter can colour its background when the
    // subscription is selected.
    target.llRecurringMain = Utils.findRequiredViewAsType(source, R.id.ll_recurring_main, "field 'llRecurringMain'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvMetadata = Utils.findRequiredViewAsType(source, R.id.tv_metadata, "field 'tvMetadata'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvRecurring = Utils.findRequiredViewAsType(source, R.id.tv_recurring, "field 'tvRecurring'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ProductsAdapter.RecurringViewHolder target = this.target;
    // target becomes null on the first unbind, so this check is what rejects every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRecurringMain = null;
    target.tvTitle = null;
    target.tvMetadata = null;
    target.tvPrice = null;
    target.tvRecurring = null;
  }
}
