/*
 * Lists products in a RecyclerView with one layout per row showing name, price, metadata and an
 * icon. addAll appends rows and clear empties them, and each call redraws the whole list.
 * onBindViewHolder formats the price with an interval suffix for recurring products and opens a
 * product detail screen when a row is tapped.
 */
package nudge.payment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import nudge.payment.NudgeApplication;
import nudge.payment.R;
import nudge.payment.activities.ProductDetailActivity;
import nudge.payment.model.ProductDataInfo;
import nudge.payment.util.TextUtil;

/**
 * Adapter for displaying list of products to user.
 */
public class ProductsListAdapter extends RecyclerView.Adapter<ProductsListAdapter.ViewHolder> {

    List<ProductDataInfo> productDataInfoList = new ArrayList<>();
    private Context context;

    public ProductsListAdapter(Activity activity) {
        this.context = activity;
    }

    /**
     * Appends to the rows already shown rather than replacing them; call clear first to show only
     * the new list.
     */
    public void addAll(List<ProductDataInfo> productDataInfo) {
        try {
            if (productDataInfoList != null) {
                productDataInfoList.addAll(productDataInfo);
            } else {
                productDataInfoList = productDataInfo;
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            // Exceptions while adding are printed and swallowed, so the caller gets no error.
            e.printStackTrace();
        }
    }

    public void clear() {
        productDataInfoList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_products, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ProductDataInfo productDataInfo = productDataInfoList.get(position);

        // The unit amount is divided by 100 for display; for example 1999 shows as 19.99, and 0
        // stays 0.00.
        float price;
        if (productDataInfo.getUnitAmount() == 0) {
            price = productDataInfo.getUnitAmount();
        } else {
            price = productDataInfo.getUnitAmount() / 100.0F;
        }

        // One-time products show the plain price. Recurring ones get a "monthly" or "yearly"
        // suffix for the intervals "month" and "year" in any case, and "every" with the interval
        // for the others, such as "week".
        if (productDataInfo.getRecurring() == null) {
            holder.tvPrice.setText(String.format("%s%.2f",
                    TextUtil.getCurrencySymbolForCurrencyCode(NudgeApplication.getInstance().getDefaultCurrency()),
                    price));
        } else if (productDataInfo.getRecurring().getInterval().equalsIgnoreCase("month")) {
            holder.tvPrice.setText(String.format("%s%.2f monthly",
                    TextUtil.getCurrencySymbolForCurrencyCode(NudgeApplication.getInstance().getDefaultCurrency()),
                    price));
        } else if (productDataInfo.getRecurring().getInterval().equalsIgnoreCase("year")) {
            holder.tvPrice.setText(String.format("%s%.2f yearly",
                    TextUtil.getCurrencySymbolForCurrencyCode(NudgeApplication.getInstance().getDefaultCurrency()),
                    price));
        } else {
            holder.tvPrice.setText(String.format("%s%.2f every %s",
                    TextUtil.getCurrencySymbolForCurrencyCode(NudgeApplication.getInstance().getDefaultCurrency()),
                    price, productDataInfo.getRecurring().getInterval()));
        }

        holder.tvName.setText(productDataInfo.getProduct().getName());

        // Products without a colour value show the product's default price as their metadata line
        // with the subscription icon. Otherwise the line reads colour then size, for example "Red,
        // M", with the price box icon.
        if (productDataInfo.getMetadata().getColorCaps() == null) {
            holder.tvMetadata.setText(productDataInfo.getProduct().getDefaultPrice());
            holder.ivImage.setImageResource(R.drawable.ic_subscription);
        } else {
            holder.ivImage.setImageResource(R.drawable.ic_price_box);

            holder.tvMetadata.setText(productDataInfo.getMetadata().getColorCaps() + ", " +
                    productDataInfo.getMetadata().getSize());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putExtra stores the product under the key "productInfo", which only compiles if
                // ProductDataInfo is Parcelable or Serializable; the detail screen starts from the
                // adapter's Activity.
                Intent detailIntent = new Intent(context, ProductDetailActivity.class);
                detailIntent.putExtra("productInfo", productDataInfo);
                context.startActivity(detailIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // This is the number of products, and 0 when the list is empty.
        return productDataInfoList.size() > 0 ? productDataInfoList.size() : 0;
    }

    /**
     * Holds a row's name, metadata, price and image views, which ButterKnife fills from the
     * annotated ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_metadata)
        AppCompatTextView tvMetadata;
        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;
        @BindView(R.id.iv_image)
        AppCompatImageView ivImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
