/*
 * Shows coupon records in a RecyclerView, one list_item_coupons row each. Callers feed data
 * through addAll, which appends, and clear, which empties; both notify the view so every row is
 * rebound. onBindViewHolder reads the record at the row's position and writes three texts into the
 * holder, whose fields ButterKnife fills from its item view.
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
import nudge.payment.model.GetCouponResponse;

/**
 * CouponsAdapter listing all the coupons
 */
public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.ViewHolder> {
    List<GetCouponResponse.CouponInfo> listCoupon = new ArrayList<>();
    private Context context;

    /**
     * constructor
     */
    public CouponsAdapter(Activity context) {
        this.context = context;
    }

    /**
     * addAll coupon list data
     */
    public void addAll(List<GetCouponResponse.CouponInfo> listCoupon) {
        // Appends rather than replaces, so a caller reloading data must call clear first or rows
        // repeat. A null argument makes addAll throw, which is caught and printed, and the notify
        // is skipped.
        try {
            if (this.listCoupon != null)
                this.listCoupon.addAll(listCoupon);
            else {
                this.listCoupon = listCoupon;
            }
            CouponsAdapter.this.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * clears the data
     */
    public void clear() {
        listCoupon.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_coupons, parent, false);
        return new ViewHolder(view);
    }

    /**
     * bind view holder data
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GetCouponResponse.CouponInfo couponInfo = listCoupon.get(position);

        // The percentage is rounded to a whole number: percent_off 25.0 with duration "once" reads
        // "25% off once".
        holder.tvPercentOff.setText(String.format("%.0f", couponInfo.percent_off) + "% off " + couponInfo.duration);
        holder.tvName.setText(couponInfo.name);
        holder.tvRedemption.setText(couponInfo.times_redeemed + " redemptions");
    }

    /**
     * returns the item count
     */
    @Override
    public int getItemCount() {
        // Equals the list size, so 0 for an empty list.
        if (listCoupon.size() > 0)
            return listCoupon.size();
        else
            return 0;
    }

    /**
     * ViewHolder class of the adapter
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_redemption)
        AppCompatTextView tvRedemption;
        @BindView(R.id.tv_percent_off)
        AppCompatTextView tvPercentOff;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
