/*
 * Wires CustomerDetailActivity to its layout in ButterKnife's generated form. The constructor
 * looks up ten required views and stores them in the activity's fields. It then routes three
 * clickable views (back, view payment, view subscription) to the activity's single submit handler.
 * unbind undoes this once: it nulls the fields and detaches the listeners, using its own
 * references to the three click views because the activity keeps no field for them.
 */
package nudge.payment.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nudge.payment.R;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
  private CustomerDetailActivity target;

  private View llBackView;

  private View tvViewPaymentView;

  private View tvViewSubscriptionView;

  /**
   * Searches from the window's decor view, so the layout must already be set; a missing id makes
   * the lookup throw IllegalStateException, with the quoted description in its message.
   */
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", AppCompatTextView.class);
    target.tvCreated = Utils.findRequiredViewAsType(source, R.id.tv_created, "field 'tvCreated'", AppCompatTextView.class);
    target.tvAdd1 = Utils.findRequiredViewAsType(source, R.id.tv_add1, "field 'tvAdd1'", AppCompatTextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", AppCompatTextView.class);
    target.tvStateProvince = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvStateProvince'", AppCompatTextView.class);
    target.tvZipcode = Utils.findRequiredViewAsType(source, R.id.tv_zipcode, "field 'tvZipcode'", AppCompatTextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", AppCompatTextView.class);
    target.llAddressDetail = Utils.findRequiredViewAsType(source, R.id.ll_address_detail, "field 'llAddressDetail'", LinearLayout.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    // All three views call the same submit method, which tells them apart by the view it is given;
    // the debouncing listener filters out repeated rapid taps.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'submit'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_payment, "method 'submit'");
    tvViewPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_subscription, "method 'submit'");
    tvViewSubscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a second unbind throw instead of running the teardown
    // twice.
    CustomerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvEmail = null;
    target.tvCreated = null;
    target.tvAdd1 = null;
    target.tvCity = null;
    target.tvStateProvince = null;
    target.tvZipcode = null;
    target.tvCountry = null;
    target.llAddressDetail = null;
    target.llEmail = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvViewPaymentView.setOnClickListener(null);
    tvViewPaymentView = null;
    tvViewSubscriptionView.setOnClickListener(null);
    tvViewSubscriptionView = null;
  }
}
