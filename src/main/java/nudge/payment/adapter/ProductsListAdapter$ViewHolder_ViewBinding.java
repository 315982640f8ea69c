/*
 * Binds the four views of a product list row to a ProductsListAdapter.ViewHolder. The constructor
 * finds each view by id and type in the inflated row. unbind nulls them and the holder reference,
 * so it can run only once before it throws.
 */
package nudge.payment.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nudge.payment.R;

public class ProductsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductsListAdapter.ViewHolder target;

  public ProductsListAdapter$ViewHolder_ViewBinding(ProductsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The holder field tvName is bound to the view with id tv_product_name. Each lookup throws if
    // the id is missing from the layout or the view has a different class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvName'", AppCompatTextView.class);
    target.tvMetadata = Utils.findRequiredViewAsType(source, R.id.tv_metadata, "field 'tvMetadata'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ProductsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw instead of repeating the work.
    this.target = null;

    target.tvName = null;
    target.tvMetadata = null;
    target.tvPrice = null;
    target.ivImage = null;
  }
}
