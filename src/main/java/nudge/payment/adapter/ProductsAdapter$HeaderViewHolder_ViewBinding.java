/*
 * Binds the section header row's title view to a ProductsAdapter.HeaderViewHolder. The constructor
 * finds the view by id in the inflated row and stores it on the holder. unbind clears it again and
 * can run only once per binding.
 */
package nudge.payment.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nudge.payment.R;

public class ProductsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ProductsAdapter.HeaderViewHolder target;

  public ProductsAdapter$HeaderViewHolder_ViewBinding(ProductsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvHeaderSection = Utils.findRequiredViewAsType(source, R.id.tv_header_section, "field 'tvHeaderSection'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ProductsAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of clearing the holder
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderSection = null;
  }
}
