/*
 * Binds the seven views of a one-time product row to a ProductsAdapter.OneTimeViewHolder. The
 * constructor looks each view up by id in the inflated row and assigns it to the matching holder
 * field. unbind sets every field back to null and drops the holder reference, so it may be called
 * only once.
 */
package nudge.payment.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nudge.payment.R;

public class ProductsAdapter$OneTimeViewHolder_ViewBinding implements Unbinder {
  private ProductsAdapter.OneTimeViewHolder target;

  public ProductsAdapter$OneTimeViewHolder_ViewBinding(ProductsAdapter.OneTimeViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout has no view with this id or if that view is not
    // of the given class, so a missing quantity view is caught when the holder is created rather
    // than when the row is bound.
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvMetadata = Utils.findRequiredViewAsType(source, R.id.tv_metadata, "field 'tvMetadata'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.llAddRemove = Utils.findRequiredViewAsType(source, R.id.ll_add_remove, "field 'llAddRemove'", LinearLayout.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", AppCompatImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ProductsAdapter.OneTimeViewHolder target = this.target;
    // target is cleared before the fields, so any later unbind call takes this branch and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQty = null;
    target.tvTitle = null;
    target.tvMetadata = null;
    target.tvPrice = null;
    target.llAddRemove = null;
    target.ivMinus = null;
    target.ivPlus = null;
  }
}
