/*
 * Shows a bottom-sheet menu whose rows each open one payment-management screen, plus a close row.
 * onCreateDialog defers sizing until the dialog is shown, when setupFullHeight sets the sheet to
 * about ten elevenths of the display height and expands it. onCreateView inflates the layout,
 * binds the row fields with ButterKnife and then sets which rows are visible; taps reach submit
 * through its @OnClick binding. The host must implement ItemClickListener, which onAttach checks.
 */
package nudge.payment.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import nudge.payment.R;
import nudge.payment.activities.CouponsActivity;
import nudge.payment.activities.CustomersActivity;
import nudge.payment.activities.InvoicesActivity;
import nudge.payment.activities.PaymentsActivity;
import nudge.payment.activities.PayoutsActivity;
import nudge.payment.activities.Productsctivity;
import nudge.payment.activities.StripePaymentLinkActivity;
import nudge.payment.activities.SubscriptionActivity;
import nudge.payment.activities.TaxRatesActivity;

public class ActionMenuBottomDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Row containers bound by ButterKnife in onCreateView; they are null until bind runs.
     */
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomers;
    @BindView(R.id.ll_invoices)
    LinearLayout llInvoices;
    @BindView(R.id.ll_payments)
    LinearLayout llPayments;
    @BindView(R.id.ll_payouts)
    LinearLayout llPayouts;
    @BindView(R.id.ll_products)
    LinearLayout llProducts;
    @BindView(R.id.ll_stripe_payment_link)
    LinearLayout llStripePaymentLink;
    @BindView(R.id.ll_subscription)
    LinearLayout llSubscription;
    @BindView(R.id.ll_tax_rate)
    LinearLayout llTaxRate;

    public static final String TAG = "ActionBottomDialog";
    /**
     * Set in onAttach and cleared in onDetach, so it holds a value only while attached.
     */
    private ItemClickListener mListener;
    View view;

    public static ActionMenuBottomDialogFragment newInstance() {
        return new ActionMenuBottomDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Expand the sheet to a fixed height once it is shown
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The cast holds because the superclass builds a BottomSheetDialog; sizing waits
                // for onShow since the fragment's view is placed in the dialog only after
                // onCreateDialog returns.
                BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                setupFullHeight(dialog);
            }
        });
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Finds the Material sheet container inside the dialog, sets its height from the display
     * height, gives it the rounded-top background and forces the expanded state so it opens at
     * full size instead of at its peek height.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(nudge.payment.R.id.design_bottom_sheet);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view is a
        // CoordinatorLayout child carrying a bottom-sheet behavior, which the design_bottom_sheet
        // container is.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        int windowHeight = getWindowHeight();
        if (layoutParams != null) {
            // Truncated to whole pixels: a 1920 px display gives 1920 / 1.1 = 1745.45, stored as
            // 1745. The height stays unchanged when the sheet has no layout params.
            layoutParams.height = (int) (windowHeight / 1.1);
        }
        bottomSheet.setLayoutParams(layoutParams);
        bottomSheet.setBackground(requireContext().getResources().getDrawable(R.drawable.bg_top_corners_white));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Uses the full display height in pixels, not the space left by system bars; the cast throws
     * ClassCastException if the fragment's context is not an Activity.
     */
    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_action_menu_bottom_sheet, container, false);
        // Binding must come before initViews, which reads the bound row fields.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }


    /**
     * Each listed row starts its screen while the sheet stays open underneath; only ll_close
     * dismisses it. An id not matched by a case does nothing.
     */
    @OnClick({R.id.ll_invoices,
            R.id.ll_payments,
            R.id.ll_subscription,
            R.id.ll_coupon,
            R.id.ll_customer,
            R.id.ll_products,
            R.id.ll_payouts,
            R.id.ll_stripe_payment_link,
            R.id.ll_tax_rate,
            R.id.ll_close
    })
    void submit(View view) {
        switch (view.getId()) {
            case R.id.ll_invoices:
                startActivity(new Intent(requireContext(), InvoicesActivity.class));
                break;
            case R.id.ll_payments:
                startActivity(new Intent(requireContext(), PaymentsActivity.class));
                break;
            case R.id.ll_subscription:
                startActivity(new Intent(requireContext(), SubscriptionActivity.class));
                break;
            case R.id.ll_customer:
                startActivity(new Intent(requireContext(), CustomersActivity.class));
                break;
            case R.id.ll_coupon:
                startActivity(new Intent(requireContext(), CouponsActivity.class));
                break;
            case R.id.ll_payouts:
                startActivity(new Intent(requireContext(), PayoutsActivity.class));
                break;
            case R.id.ll_products:
                startActivity(new Intent(requireContext(), Productsctivity.class));
                break;
            case R.id.ll_tax_rate:
                startActivity(new Intent(requireContext(), TaxRatesActivity.class));
                break;
            case R.id.ll_stripe_payment_link:
                startActivity(new Intent(requireContext(), StripePaymentLinkActivity.class));
                break;
            case R.id.ll_close:
                dismiss();
                break;

        }

    }

    /**
     * Six rows are shown; tax rate, payouts and coupon use GONE, so they take no space and cannot
     * be tapped, although their submit cases remain.
     */
    private void initViews() {
        llInvoices.setVisibility(View.VISIBLE);
        llPayments.setVisibility(View.VISIBLE);
        llSubscription.setVisibility(View.VISIBLE);
        llCustomers.setVisibility(View.VISIBLE);
        llProducts.setVisibility(View.VISIBLE);
        llStripePaymentLink.setVisibility(View.VISIBLE);

        llTaxRate.setVisibility(View.GONE);
        llPayouts.setVisibility(View.GONE);
        llCoupon.setVisibility(View.GONE);
    }

    /**
     * Throws a RuntimeException when the host context does not implement ItemClickListener, so the
     * sheet attaches only to such hosts.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ItemClickListener) {
            mListener = (ItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ItemClickListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Dismisses the sheet for any view that has this fragment set as its click listener.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }


    public interface ItemClickListener {
        void onItemClick(String item);
    }


}
