/*
 * Feeds a RecyclerView with a list of payment charges, each row showing date, status badge,
 * formatted price, description and receipt email inside a swipe-to-reveal layout. Callers load
 * rows through addAll or append, empty them with clear or clearAllList, and swap one charge by id
 * with updateItem. Binding keys each row's swipe state by charge id in one shared
 * ViewBinderHelper, so open rows survive recycling and can be saved to and restored from a Bundle.
 * Taps on a row or on its revealed refund and receipt actions close swipe state and pass the
 * charge to the listener. While the animate flag is set, the first row plays a short sideways
 * nudge hinting that it can be swiped.
 */
package nudge.payment.adapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.util.ArrayList;
import java.util.List;

import nudge.payment.NudgeApplication;
import nudge.payment.R;
import nudge.payment.listeners.PaymentItemClickListener;
import nudge.payment.model.GetChargesResponse;
import nudge.payment.util.TextUtil;
import nudge.payment.util.Utils;

public class PaymentsAdapter extends RecyclerView.Adapter<PaymentsAdapter.ViewHolder> {

    /**
     * Backing data for every row: getItemCount, binding, updateItem and closeAllSwipableViews all
     * read it, so it must be non-null whenever the RecyclerView asks for a count.
     */
    List<GetChargesResponse.ChargesInfo> chargesInfoList = new ArrayList<>();
    PaymentItemClickListener paymentItemClickListener;
    /**
     * One helper for the whole adapter holds the open or closed state of every row, keyed by
     * charge id, which is what lets setOpenOnlyOne and closeAllSwipableViews act across rows.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    /**
     * Used during binding to look up the drawables and colors for the status badge and icon.
     */
    private Context context;
    /**
     * Set by addAll and append, and cleared once the first row has played the hint. When true,
     * binding runs the swipe-hint logic in setAnimation.
     */
    boolean isAnimate = true;

    public PaymentsAdapter(Activity context, PaymentItemClickListener paymentItemClickListener) {
        this.context = context;
        this.paymentItemClickListener = paymentItemClickListener;
    }

    /**
     * Add charges to the existing list
     */
    public void addAll(List<GetChargesResponse.ChargesInfo> data, boolean animate) {
        // Any exception, for example from a null data list, is printed and swallowed, leaving the
        // flag and the display unchanged.
        try {
            if (chargesInfoList != null) {
                chargesInfoList.addAll(data);
            } else {
                // The caller's list is adopted as is rather than copied, so a later clear empties
                // the caller's list too.
                chargesInfoList = data;
            }
            // The flag is set before notifying, so the rebind that follows already sees the new
            // value.
            this.isAnimate = animate;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * remove all added charges
     */
    public void clear() {
        // Empties the current list object in place, unlike clearAllList, which swaps in a fresh
        // one.
        chargesInfoList.clear();
        notifyDataSetChanged();
    }

    /**
     * append charges to the existing list
     */
    public void append(List<GetChargesResponse.ChargesInfo> data, boolean animate) {
        try {
            chargesInfoList.addAll(data);
            this.isAnimate = animate;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replace the whole list with a new empty one
     */

    public void clearAllList() {
        // A new list object leaves any list earlier adopted by addAll untouched.
        chargesInfoList = new ArrayList<>();
        notifyDataSetChanged();

    }


    /**
     * Returns the number of items in the list
     */
    @Override
    public int getItemCount() {
        if (chargesInfoList.size() > 0) {
            return chargesInfoList.size();
        } else {
            return 0;
        }
    }


    @Override
    public PaymentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the layout params from list_item_payment apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_payment, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final GetChargesResponse.ChargesInfo chargesInfo = chargesInfoList.get(position);
        holder.tvDate.setText(Utils.getDateFromTimeStamp(chargesInfo.created));
        // The refund check comes first, so a refunded charge shows Refunded whatever its status;
        // otherwise status must be non-null, and any value besides succeeded or pending, such as
        // failed, gets the red Failed badge and wrong icon.
        if (chargesInfo.amount_refunded > 0) {

            holder.tvRefunded.setText("Refunded");
            holder.tvRefunded.setBackgroundDrawable(context.getDrawable(R.drawable.bg_gray_corners_20));
            holder.tvRefunded.setTextColor(context.getColor(R.color.textLightColor));
            holder.ivImage.setImageDrawable(context.getDrawable(R.drawable.ic_refund));

        } else if (chargesInfo.status.equals("succeeded")) {
            holder.tvRefunded.setText("Succeeded");
            holder.tvRefunded.setBackgroundDrawable(context.getDrawable(R.drawable.bg_gray_corners_20));
            holder.tvRefunded.setTextColor(context.getColor(R.color.textLightColor));
            holder.ivImage.setImageDrawable(context.getDrawable(R.drawable.ic_refund));

        } else if (chargesInfo.status.equals("pending")) {
            holder.tvRefunded.setText("Pending");
            holder.tvRefunded.setBackgroundDrawable(context.getDrawable(R.drawable.bg_gray_corners_20));
            holder.tvRefunded.setTextColor(context.getColor(R.color.textLightColor));
            holder.ivImage.setImageDrawable(context.getDrawable(R.drawable.ic_refund));

        } else {
            holder.tvRefunded.setText("Failed");
            holder.tvRefunded.setBackgroundDrawable(context.getDrawable(R.drawable.bg_red_corners_20));
            holder.tvRefunded.setTextColor(context.getColor(R.color.redColor));
            holder.ivImage.setImageDrawable(context.getDrawable(R.drawable.ic_wrong));

        }
        float amount;
        // Amount arrives in the smallest currency unit: 1999 becomes 19.99, and 0 stays 0.
        if (chargesInfo.amount == 0) {
            amount = chargesInfo.amount;
        } else {
            amount = chargesInfo.amount / 100f;
        }

        // String.format uses the default locale, so the decimal separator follows the device; the
        // symbol comes from the app-wide default currency, not from the charge.
        holder.tvPrice.setText(TextUtil.getCurrencySymbolForCurrencyCode(NudgeApplication.getInstance().getDefaultCurrency()) + String.format("%.2f", amount));
        holder.tvName.setText(chargesInfo.description);

        // Setting empty text for a null email keeps a recycled row from showing the previous
        // charge's email.
        if (chargesInfo.receipt_email != null) {
            holder.tvReceiptEmail.setText(chargesInfo.receipt_email);
        } else {
            holder.tvReceiptEmail.setText("");
        }


        // Binding by id restores this row's swipe state after recycling; with openOnlyOne, opening
        // one row closes any other open row.
        viewBinderHelper.bind(holder.swipeRevealLayout, chargesInfo.id);
        viewBinderHelper.setOpenOnlyOne(true);
        // The refund action is offered only for captured charges that are not yet refunded.
        if (chargesInfo.captured && !chargesInfo.refunded) {
            holder.llRefund.setVisibility(View.VISIBLE);

        } else {
            holder.llRefund.setVisibility(View.GONE);

        }
        holder.llItem.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 // Every open row is closed first, then the tapped
                                                 // charge goes to the listener.
                                                 closeAllSwipableViews();
                                                 paymentItemClickListener.OnItemClick(chargesInfo);
                                             }
                                         }
        );

        if (isAnimate) {
            setAnimation(holder, position);
        }

        holder.llRefund.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   viewBinderHelper.closeLayout(chargesInfo.id);
                                                   // position is the adapter index captured at bind
                                                   // time, passed along with the charge.
                                                   paymentItemClickListener.OnRefundClick(chargesInfo, position);
                                               }
                                           }
        );
        holder.llReceipt.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    viewBinderHelper.closeLayout(chargesInfo.id);
                                                    paymentItemClickListener.OnReceiptClick(chargesInfo, position);
                                                }
                                            }
        );
    }

    /**
     * Matches by id and replaces only the first match, refreshing just that row. With no match,
     * nothing changes. charge.id must be non-null.
     */
    public void updateItem(int position, GetChargesResponse.ChargesInfo charge) {
        for (int i = 0; i < chargesInfoList.size(); i++) {
            if (charge.id.equals(chargesInfoList.get(i).id)) {
                chargesInfoList.set(i, charge);
                notifyItemChanged(i);
                break;
            }
        }
    }


    // ViewHolder to initialize UI views
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife fills these fields from view ids in list_item_payment during construction;
         * each id must be present in that layout.
         */
        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;
        @BindView(R.id.tv_refunded)
        AppCompatTextView tvRefunded;
        @BindView(R.id.tv_receipt_email)
        AppCompatTextView tvReceiptEmail;
        @BindView(R.id.swipe_layout)
        SwipeRevealLayout swipeRevealLayout;
        @BindView(R.id.ll_receipt)
        LinearLayout llReceipt;
        @BindView(R.id.ll_refund)
        LinearLayout llRefund;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.ll_swipe_view)
        LinearLayout llSwipeView;
        @BindView(R.id.view_for_animation)
        View viewForAnimation;
        @BindView(R.id.iv_image)
        AppCompatImageView ivImage;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }

    /**
     * Closes swipe state for every charge by id, including rows off screen, since the helper
     * tracks state by id rather than by visible view.
     */
    public void closeAllSwipableViews() {
        for (int i = 0; i < chargesInfoList.size(); i++) {
            viewBinderHelper.closeLayout(chargesInfoList.get(i).id);
        }
    }

    /**
     * Call from the host's state saving so which rows are open survives recreation; restoreStates
     * reads the same Bundle back.
     */
    public void saveStates(Bundle outState) {
        viewBinderHelper.saveStates(outState);
    }

    public void restoreStates(Bundle inState) {
        viewBinderHelper.restoreStates(inState);

    }

    //set animation to first item, then unlock dragging after 1.5s
    private void setAnimation(final ViewHolder holder, int position) {

        if (position == 0) {
            holder.viewForAnimation.setVisibility(View.VISIBLE);
            // Dragging is locked so the row cannot be swiped while the nudge plays.
            holder.swipeRevealLayout.setLockDrag(true);
            // Keyframes 0, 15, 0, 0, 0 split 1500 ms into four 375 ms steps: the row slides 15
            // pixels right by 375 ms, returns by 750 ms and holds still until the end.
            ObjectAnimator animation = ObjectAnimator.ofFloat(holder.itemView, "translationX", 0, 15, 0, 0, 0);
            animation.setDuration(1500);
            animation.start();
            // The hint plays once: binding the first row again does not replay it.
            isAnimate = false;

        }
        // The no-argument Handler uses the looper of the binding thread, the main thread, so the
        // reset runs on the UI. It is posted for any row bound while the flag is true, not only
        // row 0, and hides that row's overlay and unlocks drag after the same 1500 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                holder.viewForAnimation.setVisibility(View.GONE);
                holder.swipeRevealLayout.setLockDrag(false);

            }
        }, 1500);
    }

}
