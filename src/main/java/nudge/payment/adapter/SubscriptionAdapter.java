/*
 * Lists subscriptions as rows with the next due date, an active or inactive label from the plan,
 * and the plan price in the app's default currency. addAll appends to the held list and clear
 * empties it; both trigger notifyDataSetChanged. onBindViewHolder reads the subscription at the
 * given position and fills the three text views that the ViewHolder binds through ButterKnife.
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
import nudge.payment.model.GetSubscriptionResponse;
import nudge.payment.util.TextUtil;
import nudge.payment.util.Utils;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.ViewHolder> {
    List<GetSubscriptionResponse.SubscriptionInfo> subscriptionInfoList = new ArrayList<>();

    private Context context;

    public SubscriptionAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Appends, so repeated calls accumulate unless clear runs first. If the field were null, the
     * caller's list would be kept as is, and a null argument throws, is printed, and skips the
     * redraw.
     */
    public void addAll(List<GetSubscriptionResponse.SubscriptionInfo> newItem) {
        try {
            if (subscriptionInfoList != null)
                subscriptionInfoList.addAll(newItem);
            else
                subscriptionInfoList = newItem;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        subscriptionInfoList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_subscription, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int listPosition) {

        final GetSubscriptionResponse.SubscriptionInfo subscriptionInfo = subscriptionInfoList.get(listPosition);

        // Only the date part of the end of the current period, when the next payment falls due, is
        // shown after the fixed "Next due: " label.
        holder.tvDate.setText("Next due: " + Utils.getOnlyDateFromTimeStamp(subscriptionInfo.current_period_end));
        // The plan's active flag picks a lower-case label.
        if (subscriptionInfo.plan.active) {
            holder.tvActive.setText("active");
        } else {
            holder.tvActive.setText("inactive");
        }

        // The plan amount is divided by 100, e.g. 1999 becomes 19.99 and 500 becomes 5.0; the zero
        // branch skips the division, which gives the same 0 result.
        float amount= subscriptionInfo.plan.amount==0?subscriptionInfo.plan.amount : subscriptionInfo.plan.amount /100f;
        // Shown with two decimals after the default currency's symbol, so 500 from the plan
        // appears as the symbol followed by 5.00.
        holder.tvPrice.setText(String.format("%s%.2f", TextUtil.getCurrencySymbolForCurrencyCode(NudgeApplication.getInstance().getDefaultCurrency()),amount));

    }

    @Override
    public int getItemCount() {
        if (subscriptionInfoList.size() > 0)
            return subscriptionInfoList.size();
        else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;

        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;

        @BindView(R.id.tv_active)
        AppCompatTextView tvActive;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the three @BindView fields from the row view before any onBindViewHolder call
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
