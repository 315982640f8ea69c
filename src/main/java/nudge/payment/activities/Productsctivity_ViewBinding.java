/*
 * Connects a Productsctivity to its layout. The constructor looks up the list, both spinners and
 * the refresh layout by id, stores them in the activity's fields and routes taps on the back and
 * add controls to submit. unbind undoes this once, nulling those fields and removing both click
 * listeners.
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

public class Productsctivity_ViewBinding implements Unbinder {
  private Productsctivity target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View llBackView;

  private View tvAddView;

  @UiThread
  public Productsctivity_ViewBinding(Productsctivity target) {
    // With only the activity given, views are searched from its window's decor view, so the
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Productsctivity_ViewBinding(final Productsctivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing from the layout or belongs to
    // another view type, instead of leaving the field null.
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
    target.gifProgress = Utils.findRequiredViewAsType(source, R.id.gif_progress, "field 'gifProgress'", GifImageView.class);
    target.gifBottomProgress = Utils.findRequiredViewAsType(source, R.id.gif_bottom_progress, "field 'gifBottomProgress'", GifImageView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'submit'");
    llBackView = view;
    // The debouncing listener lets a quick double tap reach submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'submit'");
    tvAddView = view;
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
    Productsctivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProducts = null;
    target.gifProgress = null;
    target.gifBottomProgress = null;
    target.pullToRefreshLayout = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
