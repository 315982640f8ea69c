/*
 * Connects SubscriptionActivity's annotated fields to views found under a root view and sends
 * clicks on the back view to submit. The constructors do all of the lookups, and unbind clears the
 * fields and the click listener again. Each lookup fails at once if the layout lacks the id or
 * holds a view of another type.
 */
package nudge.payment.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nudge.payment.R;

import pl.droidsonroids.gif.GifImageView;

public class SubscriptionActivity_ViewBinding implements Unbinder {
  private SubscriptionActivity target;

  private View viewBack;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * layout.
   */
  public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted description strings name the field or method in the error raised when a lookup
   * fails.
   */
  public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
    this.target = target;

    View view;
    target.rvSubscription = Utils.findRequiredViewAsType(source, R.id.rv_subscription, "field 'rvSubscription'", RecyclerView.class);
    target.gifProgress = Utils.findRequiredViewAsType(source, R.id.gif_progress, "field 'gifProgress'", GifImageView.class);
    target.gifBottomProgress = Utils.findRequiredViewAsType(source, R.id.gif_bottom_progress, "field 'gifBottomProgress'", GifImageView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefreshLayout'", SwipeRefreshLayout.class);
    // Kept in viewBack because unbind needs the view to detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'submit'");
    viewBack = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.rvSubscription = null;
    target.gifProgress = null;
    target.gifBottomProgress = null;
    target.pullToRefreshLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
