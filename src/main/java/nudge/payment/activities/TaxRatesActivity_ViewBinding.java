/*
 * Connects TaxRatesActivity's annotated fields to views found under a root view. It also routes
 * clicks on the back view and the add view to submit. ll_back is both a bound field and a click
 * target, so it is looked up once and then cast to LinearLayout. The constructors make every
 * lookup and fail immediately on a missing id or a wrong view type. unbind reverses the work: it
 * nulls the fields and removes both click listeners.
 */
package nudge.payment.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nudge.payment.R;

import pl.droidsonroids.gif.GifImageView;

public class TaxRatesActivity_ViewBinding implements Unbinder {
  private TaxRatesActivity target;

  /**
   * Kept so unbind can remove the back view's click listener.
   */
  private View viewBack;

  /**
   * Kept so unbind can remove the add view's click listener.
   */
  private View viewAdd;

  /**
   * Looks views up from the window's decor view, which covers the whole activity layout.
   */
  public TaxRatesActivity_ViewBinding(TaxRatesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaxRatesActivity_ViewBinding(final TaxRatesActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the llBack field and the click handler, and the description names
    // both for the error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'submit'");
    // castView fails if the view found under ll_back is not a LinearLayout.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewBack = view;
    // Clicks go through ButterKnife's debouncing listener, which drops rapid repeats, before
    // reaching submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    target.rvTaxRates = Utils.findRequiredViewAsType(source, R.id.rv_tax_rates, "field 'rvTaxRates'", RecyclerView.class);
    target.gifProgress = Utils.findRequiredViewAsType(source, R.id.gif_progress, "field 'gifProgress'", GifImageView.class);
    target.gifBottomProgress = Utils.findRequiredViewAsType(source, R.id.gif_bottom_progress, "field 'gifBottomProgress'", GifImageView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefreshLayout'", SwipeRefreshLayout.class);
    // tv_add is only a click target, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'submit'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaxRatesActivity target = this.target;
    // Unbinding twice throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
    target.llBack = null;
    target.rvTaxRates = null;
    target.gifProgress = null;
    target.gifBottomProgress = null;
    target.pullToRefreshLayout = null;

    // Detaching both listeners stops later clicks from reaching the unbound activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
