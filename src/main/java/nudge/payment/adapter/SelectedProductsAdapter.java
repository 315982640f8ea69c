/*
 * Shows the products picked for a payment as a list of rows, each with the chosen quantity, the
 * product name with optional metadata, and the line total in the app's default currency. The
 * caller fills the adapter through addAll, which replaces the whole list, or empties it with
 * clearAllList, and both tell the RecyclerView to redraw. The RecyclerView then calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it from the item at that
 * position. The class is abstract, so a subclass must supply refreshViews.
 */
package nudge.payment.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import nudge.payment.NudgeApplication;
import nudge.payment.R;
import nudge.payment.model.ProductDataInfo;
import nudge.payment.util.TextUtil;

public abstract class SelectedProductsAdapter extends RecyclerView.Adapter<SelectedProductsAdapter.ViewHolder> {


    /**
     * Backing list read by getItemCount and onBindViewHolder; getList hands out this same list, so
     * changes made through it do not call notifyDataSetChanged.
     */
    List<ProductDataInfo> listProducts = new ArrayList<>();

    private Context context;

    public SelectedProductsAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Replaces rather than appends: the list is cleared first, so calling twice with the same
     * items leaves one copy. A null argument throws inside the try and is only printed, after the
     * old items were already cleared and without a redraw.
     */
    public void addAll(List<ProductDataInfo> newItem) {
        try {
            listProducts.clear();
            listProducts.addAll(newItem);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearAllList() {
        // A new list is made instead of clearing the old one, so a list obtained earlier from
        // getList keeps its items but is no longer the one shown.
        listProducts = new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<ProductDataInfo> getList(){
        return listProducts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_selected_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int listPosition) {

        final ProductDataInfo productDataInfo = listProducts.get(listPosition);

        // Appending an empty string makes the quantity a String, so setText takes it as text.
        holder.tvSelectedQty.setText(productDataInfo.getSelectedQty() + "");
        // The metadata is joined after a hyphen only when it is present and non-empty, e.g. name
        // Shirt with metadata Large shows Shirt-Large.
        if (productDataInfo.getMetadataString()!=null && productDataInfo.getMetadataString().length()>0){
            holder.tvProductDescription.setText(productDataInfo.getProduct().getName() + "-" + productDataInfo.getMetadataString());
        } else {
            holder.tvProductDescription.setText(productDataInfo.getProduct().getName());
        }

        // The line total is quantity times unit amount, e.g. 3 × 2.5 = 7.5. It is shown with two
        // decimals after the symbol of the app's default currency.
        float amount= productDataInfo.getSelectedQty()*productDataInfo.getUnitAmount();
        holder.tvAmount.setText(String.format("%s%.2f", TextUtil.getCurrencySymbolForCurrencyCode(NudgeApplication.getInstance().getDefaultCurrency()),amount));


    }

    @Override
    public int getItemCount() {
        if (listProducts.size() > 0)
            return listProducts.size();
        else
            return 0;
    }

    public abstract void refreshViews();

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_selected_qty)
        AppCompatTextView tvSelectedQty;
        @BindView(R.id.tv_product_description)
        AppCompatTextView tvProductDescription;

        @BindView(R.id.tv_amount)
        AppCompatTextView tvAmount;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view; this must happen before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }


    }
}
