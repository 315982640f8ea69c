/*
 * Wires CustomersActivity to its layout in ButterKnife's generated form. The constructor stores
 * nine required views in the activity's fields and routes four of them (back, add, clear, cancel)
 * to the activity's submit handler. unbind nulls those fields and detaches the four listeners,
 * using the view references kept here.
 */
package nudge.payment.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nudge.payment.R;

import pl.droidsonroids.gif.GifImageView;

public class CustomersActivity_ViewBinding implements Unbinder {
  private CustomersActivity target;

  private View llBackView;

  private View tvAddView;

  private View llCloseView;

  private View tvCancelView;

  public CustomersActivity_ViewBinding(CustomersActivity target) {
    // Searches from the window's decor view, so setContentView must come first; a missing id
    // throws IllegalStateException naming the field.
    this(target, target.getWindow().getDecorView());
  }

  public CustomersActivity_ViewBinding(CustomersActivity target, View source) {
    this.target = target;

    View view;
    target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rvCustomer'", RecyclerView.class);
    target.gifProgress = Utils.findRequiredViewAsType(source, R.id.gif_progress, "field 'gifProgress'", GifImageView.class);
    // Each of these four views is both stored in a field and given a click listener; castView
    // checks that the found view has the expected type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'submit'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'submit'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", AppCompatTextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'submit'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // CustomersActivity.initViews later calls setOnClickListener on tvCancel and llClose, which
    // replaces the listeners set here for those two views.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'submit'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", AppCompatTextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    target.gifBottomProgress = Utils.findRequiredViewAsType(source, R.id.gif_bottom_progress, "field 'gifBottomProgress'", GifImageView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CustomersActivity target = this.target;
    // Clearing this.target first makes a second unbind throw instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCustomer = null;
    target.gifProgress = null;
    target.llBack = null;
    target.tvAdd = null;
    target.llClose = null;
    target.tvCancel = null;
    target.etSearch = null;
    target.gifBottomProgress = null;
    target.pullToRefreshLayout = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable; for tvCancel and llClose this removes whichever listener is set at that
    // point.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llCloseView.setOnClickListener(null);
    llCloseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
