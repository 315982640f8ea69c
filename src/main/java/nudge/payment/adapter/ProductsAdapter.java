/*
 * Shows a product catalogue in a RecyclerView as one flat list that mixes section-title Strings
 * with ProductDataInfo rows. One-time products get plus and minus quantity controls, and recurring
 * products are selected or cleared by tapping the row. addAll sorts the products by type and puts
 * a title before each run of one type. getItemViewType then picks the layout from whether an entry
 * is a String and, for products, whether its type is "one_time". Selected quantities are stored on
 * the ProductDataInfo objects themselves, so getSelectedListProducts reads back whatever the click
 * handlers and clearAllQuantities wrote, and quantityUpdated tells the subclass after each such
 * change.
 */
package nudge.payment.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import nudge.payment.NudgeApplication;
import nudge.payment.R;
import nudge.payment.model.ProductDataInfo;
import nudge.payment.util.TextUtil;

/**
 * Adapter for displaying list of products grouped into one-time and recurring sections.
 */
public abstract class ProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view types that getItemViewType returns and onCreateViewHolder switches on.
     */
    public static final int VIEW_TYPE_HEADER_SECTION = 1;
    public static final int VIEW_TYPE_ONE_TIME_SECTION = 2;
    public static final int VIEW_TYPE_RECURRING_SECTION = 3;

    /**
     * Holds section-title Strings and ProductDataInfo entries in display order, and the methods
     * tell them apart with instanceof. getItemViewType casts any entry that is not a String to
     * ProductDataInfo, so only these two kinds may be stored.
     */
    List<Object> listProducts = new ArrayList<>();
    /**
     * The Activity context, used to resolve section titles and colours while binding.
     */
    private Context context;

    public ProductsAdapter(Activity activity) {
        this.context = activity;
    }

    /**
     * Sets every product's selected quantity to zero and skips header strings, then redraws all
     * rows and notifies the subclass. Any exception is printed and not rethrown, and in that case
     * quantityUpdated is not reached.
     */
    public void clearAllQuantities() {
        try {
            for (int i = 0; i < listProducts.size(); i++) {
                if (listProducts.get(i) instanceof ProductDataInfo) {
                    ((ProductDataInfo) listProducts.get(i)).setSelectedQty(0);
                }
            }
            notifyDataSetChanged();

            // This runs after the reset, so a subclass that calls getSelectedListProducts here
            // gets an empty list.
            quantityUpdated();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the contents with the given products, sorted in place by type while ignoring case,
     * so the caller's list order also changes. Example: types [recurring, one_time, one_time]
     * become [one_time title, p1, p2, recurring title, p3]. Because listProducts is cleared first,
     * an exception later on, such as a null type, is printed and leaves the list empty.
     */
    public void addAll(List<ProductDataInfo> productDataInfoList) {
        try {
            listProducts.clear();
            // Sorting places equal types next to each other, and the run detection below depends
            // on that.
            Collections.sort(productDataInfoList, new Comparator<ProductDataInfo>() {
                @Override
                public int compare(ProductDataInfo productDataInfo, ProductDataInfo t1) {
                    return productDataInfo.getType().compareToIgnoreCase(t1.getType());
                }
            });

            Log.e("LIST_SIZE", "::" + productDataInfoList.size());

            List<Object> listWithSection = new ArrayList<>();
            for (int i = 0; i < productDataInfoList.size(); i++) {
                // The first product always gets a title chosen from its own type. Any type other
                // than "one_time" gets the recurring-subscriptions title.
                if (i == 0) {
                    listWithSection.add(new String(context.getString(productDataInfoList.get(i).getType().equalsIgnoreCase("one_time")
                            ? R.string.one_time_product : R.string.recurring_subscriptions)));
                }
                // At i == 0 this is the title just added, so no second title is inserted. For
                // later items it is the previous product, and a change of type starts a new
                // section. The type check here is case-sensitive, unlike the sort.
                Object lastEntry = listWithSection.get(listWithSection.size() - 1);
                if (lastEntry instanceof ProductDataInfo) {
                    if (!Objects.equals(((ProductDataInfo) lastEntry).getType(), productDataInfoList.get(i).getType())) {
                        if (productDataInfoList.get(i).getType().equalsIgnoreCase("one_time")) {
                            listWithSection.add(new String(context.getString(R.string.one_time_product)));
                        } else {
                            listWithSection.add(new String(context.getString(R.string.recurring_subscriptions)));
                        }
                    }
                }

                listWithSection.add(productDataInfoList.get(i));
            }

            listProducts.addAll(listWithSection);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the products whose selected quantity is positive, in display order. These are the
     * adapter's own objects, so changing them changes what the rows show.
     */
    public List<ProductDataInfo> getSelectedListProducts() {
        List<ProductDataInfo> tempListProducts = new ArrayList<>();
        for (int i = 0; i < listProducts.size(); i++) {
            if (listProducts.get(i) instanceof ProductDataInfo) {
                ProductDataInfo productDataInfo = (ProductDataInfo) listProducts.get(i);
                if (productDataInfo.getSelectedQty() > 0) {
                    tempListProducts.add(productDataInfo);
                }
            }
        }
        return tempListProducts;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type not listed here falls through to the recurring layout.
        switch (viewType) {
            case VIEW_TYPE_HEADER_SECTION:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product_header, parent, false));
            case VIEW_TYPE_ONE_TIME_SECTION:
                return new OneTimeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product, parent, false));
            case VIEW_TYPE_RECURRING_SECTION:
            default:
                return new RecurringViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product_recurring, parent, false));
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header_section)
        AppCompatTextView tvHeaderSection;

        public HeaderViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields from the inflated view, and
            // onBindViewHolder reads those fields.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row for one-time products, with a quantity badge and plus and minus buttons.
     */
    public class OneTimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_qty)
        AppCompatTextView tvQty;
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_metadata)
        AppCompatTextView tvMetadata;
        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;
        @BindView(R.id.ll_add_remove)
        LinearLayout llAddRemove;
        @BindView(R.id.iv_minus)
        AppCompatImageView ivMinus;
        @BindView(R.id.iv_plus)
        AppCompatImageView ivPlus;

        public OneTimeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row for recurring products. The whole row is the tap target, and its background colour shows
     * whether it is selected.
     */
    public class RecurringViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_recurring_main)
        LinearLayout llRecurringMain;
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_metadata)
        AppCompatTextView tvMetadata;
        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;
        @BindView(R.id.tv_recurring)
        AppCompatTextView tvRecurring;

        public RecurringViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * An entry that is not a String is cast to ProductDataInfo. A type equal to "one_time",
     * ignoring case, gives the one-time layout, and every other type counts as recurring. A null
     * type throws.
     */
    @Override
    public int getItemViewType(int position) {
        if (listProducts.get(position) instanceof String) {
            return VIEW_TYPE_HEADER_SECTION;
        } else {
            if (((ProductDataInfo) listProducts.get(position)).getType().equalsIgnoreCase("one_time")) {
                return VIEW_TYPE_ONE_TIME_SECTION;
            } else {
                return VIEW_TYPE_RECURRING_SECTION;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER_SECTION) {
            String section = (String) listProducts.get(position);
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.tvHeaderSection.setText("" + section);
        } else if (getItemViewType(position) == VIEW_TYPE_ONE_TIME_SECTION) {
            //One time products
            final OneTimeViewHolder oneTimeViewHolder = (OneTimeViewHolder) holder;
            // setOnClickListener below replaces any listener left from an earlier bind of this
            // recycled holder. Each click therefore acts on the product and position captured by
            // the most recent bind.
            final ProductDataInfo productDataInfo = (ProductDataInfo) listProducts.get(position);

            oneTimeViewHolder.tvTitle.setText("" + productDataInfo.getProduct().getName());

            if (productDataInfo.getMetadataString() != null && productDataInfo.getMetadataString().length() > 0) {
                oneTimeViewHolder.tvMetadata.setText(productDataInfo.getMetadataString());
                oneTimeViewHolder.tvMetadata.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the metadata line's space in the layout, so rows with and
                // without metadata keep the same height.
                oneTimeViewHolder.tvMetadata.setVisibility(View.INVISIBLE);
            }

            // A selected row gets a green badge with white text, and an unselected row gets a gray
            // badge with dark gray text.
            if (productDataInfo.getSelectedQty() > 0) {
                oneTimeViewHolder.tvQty.setBackgroundResource(R.drawable.bg_green_corners_10);
                oneTimeViewHolder.tvQty.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                oneTimeViewHolder.tvQty.setBackgroundResource(R.drawable.bg_gray_corners_10);
                oneTimeViewHolder.tvQty.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
            }

            oneTimeViewHolder.tvQty.setText("" + productDataInfo.getSelectedQty());

            // With quantity zero the unit price is shown, otherwise the line total. Example: a
            // quantity of 3 at 4.50 shows 13.50.
            float price;
            if (productDataInfo.getSelectedQty() == 0) {
                price = productDataInfo.getUnitAmount();
            } else {
                price = (productDataInfo.getSelectedQty() * productDataInfo.getUnitAmount());
            }

            // Shows the symbol for the app's default currency followed by the amount to two
            // decimals. String.format without a Locale uses the device's default decimal
            // separator.
            oneTimeViewHolder.tvPrice.setText(String.format("%s%.2f",
                    TextUtil.getCurrencySymbolForCurrencyCode(NudgeApplication.getInstance().getDefaultCurrency()),
                    price));

            oneTimeViewHolder.ivPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The plus button sets no upper limit on quantity.
                    productDataInfo.setSelectedQty(productDataInfo.getSelectedQty() + 1);
                    oneTimeViewHolder.tvQty.setText("" + productDataInfo.getSelectedQty());

                    // Rebinding the row updates the badge colour and price for the new quantity,
                    // in addition to the text set directly above.
                    notifyItemChanged(position);

                    quantityUpdated();
                }
            });
            oneTimeViewHolder.ivMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This check stops the quantity going below zero. At zero a tap does nothing,
                    // and no callback fires.
                    if (productDataInfo.getSelectedQty() >= 1) {
                        productDataInfo.setSelectedQty(productDataInfo.getSelectedQty() - 1);
                        oneTimeViewHolder.tvQty.setText("" + productDataInfo.getSelectedQty());

                        notifyItemChanged(position);

                        quantityUpdated();
                    }
                }
            });
        } else if (getItemViewType(position) == VIEW_TYPE_RECURRING_SECTION) {
            //Recurring products
            final RecurringViewHolder recurringViewHolder = (RecurringViewHolder) holder;
            final ProductDataInfo productDataInfo = (ProductDataInfo) listProducts.get(position);
            recurringViewHolder.tvTitle.setText("" + productDataInfo.getProduct().getName());

            if (productDataInfo.getMetadataString() != null && productDataInfo.getMetadataString().length() > 0) {
                recurringViewHolder.tvMetadata.setText(productDataInfo.getMetadataString());
                recurringViewHolder.tvMetadata.setVisibility(View.VISIBLE);
            } else {
                recurringViewHolder.tvMetadata.setVisibility(View.INVISIBLE);
            }

            float price;
            if (productDataInfo.getSelectedQty() == 0) {
                price = productDataInfo.getUnitAmount();
            } else {
                price = (productDataInfo.getSelectedQty() * productDataInfo.getUnitAmount());
            }

            recurringViewHolder.tvPrice.setText(String.format("%s%.2f",
                    TextUtil.getCurrencySymbolForCurrencyCode(NudgeApplication.getInstance().getDefaultCurrency()),
                    price));
            // Shows the billing interval. A row given this layout whose getRecurring() is null
            // throws here.
            recurringViewHolder.tvRecurring.setText("" + productDataInfo.getRecurring().getInterval());

            if (productDataInfo.getSelectedQty() > 0) {
                recurringViewHolder.llRecurringMain.setBackgroundColor(ContextCompat.getColor(context, R.color.trans_primary_20));
            } else {
                recurringViewHolder.llRecurringMain.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            }

            recurringViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a selected subscription clears it, and tapping an unselected one
                    // selects it with quantity 1.
                    if (productDataInfo.getSelectedQty() > 0) {
                        productDataInfo.setSelectedQty(0);
                        notifyItemChanged(position);
                    } else {
                        // Only one recurring subscription can be selected at a time
                        for (int i = 0; i < listProducts.size(); i++) {
                            // Clears every product that has a recurring object, wherever it sits
                            // in the list, and leaves one-time products alone. After the tapped
                            // product is set to 1, at most one such product is selected.
                            if (listProducts.get(i) instanceof ProductDataInfo) {
                                ProductDataInfo productDataInfoTemp = (ProductDataInfo) listProducts.get(i);
                                if (productDataInfoTemp.getRecurring() != null) {
                                    productDataInfoTemp.setSelectedQty(0);
                                }
                            }
                        }

                        productDataInfo.setSelectedQty(1);

                        // A full refresh is used because the subscription selected before could be
                        // at any position.
                        notifyDataSetChanged();
                    }

                    quantityUpdated();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is zero for an empty list.
        return listProducts.size() > 0 ? listProducts.size() : 0;
    }

    public abstract void onClickEdit(ProductDataInfo product);

    public abstract void onClickSelectThisAddress(ProductDataInfo product);

    public abstract void onClickItem(ProductDataInfo product);

    /**
     * Called after each quantity change from the row handlers and from clearAllQuantities, but not
     * after addAll. A subclass can read getSelectedListProducts here.
     */
    public abstract void quantityUpdated();
}
