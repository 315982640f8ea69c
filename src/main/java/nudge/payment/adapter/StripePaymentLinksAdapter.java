/*
 * Lists payment links as rows showing the creation date, an Active or Inactive label, the amount
 * and the link URL. Items arrive through addAll, which appends to whatever is already held, so a
 * caller wanting a fresh list calls clear first. Each change calls notifyDataSetChanged, after
 * which the RecyclerView inflates rows in onCreateViewHolder and fills them by position in
 * onBindViewHolder.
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

import nudge.payment.R;
import nudge.payment.model.GetPaymentLinksResponse;
import nudge.payment.util.Utils;

public class StripePaymentLinksAdapter extends RecyclerView.Adapter<StripePaymentLinksAdapter.ViewHolder> {
    List<GetPaymentLinksResponse.PaymentLinkInfo> listPaymentLinks = new ArrayList<>();

    private Context context;

    public StripePaymentLinksAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Appends the new items; if the field were null, the caller's own list would become the
     * backing list. A null argument throws inside the try, is printed, and nothing is redrawn.
     */
    public void addAll(List<GetPaymentLinksResponse.PaymentLinkInfo> newItem) {
        try {
            if (listPaymentLinks != null)
                listPaymentLinks.addAll(newItem);
            else
                listPaymentLinks = newItem;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        listPaymentLinks.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_payments_link, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int listPosition) {

        final GetPaymentLinksResponse.PaymentLinkInfo paymentLinkInfo = listPaymentLinks.get(listPosition);

        // metadata.created is a numeric string that is parsed as a double and truncated to whole
        // units. A null or non-numeric value throws during binding.
        double createdTime = Double.parseDouble(paymentLinkInfo.metadata.created);
        // The truncated number is handed to Utils, which turns it into the date text.
        holder.tvDate.setText(Utils.getDateFromTimeStamp((long)createdTime));
        // The link's active flag picks the capitalized label.
        if (paymentLinkInfo.active) {
            holder.tvActive.setText("Active");
        } else {
            holder.tvActive.setText("Inactive");
        }

        // The amount is shown exactly as the metadata string holds it, with no currency symbol or
        // rounding added.
        holder.tvPrice.setText(paymentLinkInfo.metadata.amount);
        holder.tvUrl.setText(paymentLinkInfo.url);

    }

    @Override
    public int getItemCount() {
        // Gives the list size; an empty list yields 0, so the RecyclerView draws no rows.
        if (listPaymentLinks.size() > 0)
            return listPaymentLinks.size();
        else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields stay non-private because ButterKnife assigns them from its generated
         * binding code.
         */
        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;

        @BindView(R.id.tv_active)
        AppCompatTextView tvActive;
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;

        @BindView(R.id.tv_url)
        AppCompatTextView tvUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
