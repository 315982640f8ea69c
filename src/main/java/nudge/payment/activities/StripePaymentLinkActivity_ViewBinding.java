/*
 * Binds a StripePaymentLinkActivity to its layout. The constructor looks up the list, both
 * spinners and the refresh layout by id and routes taps on the back control to submit. unbind
 * undoes this once, nulling those fields and removing the listener.
 */
package nudge.payment.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nudge.payment.R;

import pl.droidsonroids.gif.GifImageView;

public class StripePaymentLinkActivity_ViewBinding implements Unbinder {
  private StripePaymentLinkActivity target;

  private View llBackView;

  @UiThread
  public StripePaymentLinkActivity_ViewBinding(StripePaymentLinkActivity target) {
    // Without an explicit root, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StripePaymentLinkActivity_ViewBinding(final StripePaymentLinkActivity target, View source
  ) {
    this.target = target;

    View view;
    // Each required lookup throws at once if the id is missing or the view is of another type.
    target.rvStripePaymentLink = Utils.findRequiredViewAsType(source, R.id.rv_stripe_payment_link
        , "field 'rvStripePaymentLink'", RecyclerView.class);
    target.gifProgress = Utils.findRequiredViewAsType(source, R.id.gif_progress
        , "field 'gifProgress'", GifImageView.class);
    target.gifBottomProgress = Utils.findRequiredViewAsType(source, R.id.gif_bottom_progress
        , "field 'gifBottomProgress'", GifImageView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefresh
        , "field 'pullToRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'submit'");
    llBackView = view;
    // Debounced, so a quick double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StripePaymentLinkActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStripePaymentLink = null;
    target.gifProgress = null;
    target.gifBottomProgress = null;
    target.pullToRefreshLayout = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
