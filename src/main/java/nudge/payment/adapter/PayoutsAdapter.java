/*
 * Shows a list of payouts, each with an amount, arrival date and status, and opens
 * PayoutDetailActivity for a tapped payout. Callers add payouts through addAll or empty the list
 * with clear, and each change redraws the whole list. The amount is divided by 100 and shown with
 * the default currency symbol.
 */
package nudge.payment.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import nudge.payment.activities.PayoutDetailActivity;
import nudge.payment.model.GetPayoutResponse;
import nudge.payment.util.TextUtil;
import nudge.payment.util.Utils;

public class PayoutsAdapter extends RecyclerView.Adapter<PayoutsAdapter.ViewHolder> {

    /**
     * Backing list for every row. addAll adopts the caller's list as is when this is null.
     */
    List<GetPayoutResponse.PayoutsData> listPayout = new ArrayList<>();
    private Context context;


    public PayoutsAdapter(Activity context) {
        this.context = context;

    }

    /**
     * Add payouts to the existing list
     */
    public void addAll(List<GetPayoutResponse.PayoutsData> data) {
        try {
            // A null data list throws here. The exception is caught and printed, and nothing is
            // redrawn.
            if (listPayout != null) {
                listPayout.addAll(data);
            } else {
                listPayout = data;
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * remove all added payouts
     */
    public void clear() {
        listPayout.clear();
        notifyDataSetChanged();
    }


    /**
     * Returns the number of items in the list
     */
    @Override
    public int getItemCount() {
        if (listPayout.size() > 0) {
            return listPayout.size();
        } else {
            return 0;
        }
    }


    @Override
    public PayoutsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_payouts, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final GetPayoutResponse.PayoutsData listItemPayout = listPayout.get(position);
        float amount;
        // Values other than zero are divided by 100. For example 2500 shows as 25.00, and 0 prints
        // as 0.00.
        if (listItemPayout.amount == 0) {
            amount = listItemPayout.amount;
        } else {
            amount = listItemPayout.amount / 100f;
        }

        holder.tvPrice.setText(TextUtil.getCurrencySymbolForCurrencyCode(NudgeApplication.getInstance().getDefaultCurrency()) + String.format("%.2f", amount));

        holder.tvDate.setText(Utils.getDateFromTimeStamp(listItemPayout.arrival_date));

        // Joining with an empty string turns any status into text. A null status shows as "null".
        holder.tvPaid.setText("" + listItemPayout.status);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is the activity given to the constructor. The whole payout captured
                // at bind time travels in the "payoutInfo" extra.
                Intent intent = new Intent(context, PayoutDetailActivity.class);
                intent.putExtra("payoutInfo", listItemPayout);
                context.startActivity(intent);
            }
        });

    }


    // ViewHolder to initialize UI views
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;
        @BindView(R.id.tv_paid)
        AppCompatTextView tvPaid;

        /**
         * Fills the three text fields from the row view, and throws if the layout lacks any of
         * their ids.
         */
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }

}
