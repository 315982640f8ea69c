/*
 * Assigns the products fragment's RecyclerView field from its inflated layout and clears it on
 * unbind. Binding fails when the layout lacks that id.
 */
package nudge.payment.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nudge.payment.R;

public class ProductsFragment_ViewBinding implements Unbinder {
    private ProductsFragment target;

    @UiThread
    public ProductsFragment_ViewBinding(ProductsFragment target, View source) {
        this.target = target;

        target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProductsFragment target = this.target;
        // The target is nulled before the field, so a repeated unbind call is caught here and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvProducts = null;
    }
}
