/*
 * Connects the menu fragment's inflated layout to its fields and to its submit handler. The
 * constructor looks up each of the ten rows, failing if any is missing, stores nine of them in the
 * fragment's fields, and gives every row a click listener that forwards to submit. It keeps its
 * own reference to each row so that unbind can remove the listeners and clear the fragment's
 * fields. unbind may run only once.
 */
package nudge.payment.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nudge.payment.R;

public class ActionMenuBottomDialogFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private ActionMenuBottomDialogFragment target;

  /**
   * The row views are kept for unbind, which needs them after the fragment's fields are cleared;
   * closeView has no fragment field at all.
   */
  private View couponView;
  private View customersView;
  private View invoicesView;
  private View paymentsView;
  private View payoutsView;
  private View productsView;
  private View paymentLinkView;
  private View subscriptionView;
  private View taxRateView;
  private View closeView;

  public ActionMenuBottomDialogFragment_ViewBinding(ActionMenuBottomDialogFragment target,
      View source) {
    this.target = target;

    // Reused for each row in turn.
    View view;
    // findRequiredView throws IllegalStateException, using this description, when source has no
    // view with the id.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'submit'");
    // castView throws IllegalStateException if the found view is not a LinearLayout.
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    couponView = view;
    // DebouncingOnClickListener ignores clicks on this or any other debounced view until the main
    // thread runs the re-enable it posts after a click. A double tap therefore starts one
    // activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view through so that submit can branch on its id.
        target.submit(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer, "field 'llCustomers' and method 'submit'");
    target.llCustomers = Utils.castView(view, R.id.ll_customer, "field 'llCustomers'", LinearLayout.class);
    customersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoices, "field 'llInvoices' and method 'submit'");
    target.llInvoices = Utils.castView(view, R.id.ll_invoices, "field 'llInvoices'", LinearLayout.class);
    invoicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payments, "field 'llPayments' and method 'submit'");
    target.llPayments = Utils.castView(view, R.id.ll_payments, "field 'llPayments'", LinearLayout.class);
    paymentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payouts, "field 'llPayouts' and method 'submit'");
    target.llPayouts = Utils.castView(view, R.id.ll_payouts, "field 'llPayouts'", LinearLayout.class);
    payoutsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_products, "field 'llProducts' and method 'submit'");
    target.llProducts = Utils.castView(view, R.id.ll_products, "field 'llProducts'", LinearLayout.class);
    productsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stripe_payment_link, "field 'llStripePaymentLink' and method 'submit'");
    target.llStripePaymentLink = Utils.castView(view, R.id.ll_stripe_payment_link, "field 'llStripePaymentLink'", LinearLayout.class);
    paymentLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subscription, "field 'llSubscription' and method 'submit'");
    target.llSubscription = Utils.castView(view, R.id.ll_subscription, "field 'llSubscription'", LinearLayout.class);
    subscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tax_rate, "field 'llTaxRate' and method 'submit'");
    target.llTaxRate = Utils.castView(view, R.id.ll_tax_rate, "field 'llTaxRate'", LinearLayout.class);
    taxRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit(clickedView);
      }
    });
    // The close row has no field, so only its lookup and listener are set.
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'submit'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ActionMenuBottomDialogFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's fields so the fragment no longer holds the layout's rows.
    target.llCoupon = null;
    target.llCustomers = null;
    target.llInvoices = null;
    target.llPayments = null;
    target.llPayouts = null;
    target.llProducts = null;
    target.llStripePaymentLink = null;
    target.llSubscription = null;
    target.llTaxRate = null;

    // Listeners are removed through the saved views because the fragment's fields are already
    // null; clearing them also drops the listeners' references to the fragment.
    couponView.setOnClickListener(null);
    couponView = null;
    customersView.setOnClickListener(null);
    customersView = null;
    invoicesView.setOnClickListener(null);
    invoicesView = null;
    paymentsView.setOnClickListener(null);
    paymentsView = null;
    payoutsView.setOnClickListener(null);
    payoutsView = null;
    productsView.setOnClickListener(null);
    productsView = null;
    paymentLinkView.setOnClickListener(null);
    paymentLinkView = null;
    subscriptionView.setOnClickListener(null);
    subscriptionView = null;
    taxRateView.setOnClickListener(null);
    taxRateView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
