/*
 * Finds each view of a payment row by its resource id inside the row's view and stores it in the
 * matching field of a PaymentsAdapter.ViewHolder, then clears those fields again on unbind. All
 * lookups happen at once in the constructor. unbind works only once, because it drops the stored
 * holder and throws on a second call.
 */
package nudge.payment.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import nudge.payment.R;

public class PaymentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private PaymentsAdapter.ViewHolder target;

  @UiThread
  public PaymentsAdapter$ViewHolder_ViewBinding(PaymentsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the row view for the id and throws, naming the quoted field, when the
    // view is absent or not of the given class. A layout that drops or retypes one of these ids
    // therefore fails as soon as the row is built, not later when the field is used.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.tvRefunded = Utils.findRequiredViewAsType(source, R.id.tv_refunded, "field 'tvRefunded'", AppCompatTextView.class);
    target.tvReceiptEmail = Utils.findRequiredViewAsType(source, R.id.tv_receipt_email, "field 'tvReceiptEmail'", AppCompatTextView.class);
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
    target.llReceipt = Utils.findRequiredViewAsType(source, R.id.ll_receipt, "field 'llReceipt'", LinearLayout.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.llSwipeView = Utils.findRequiredViewAsType(source, R.id.ll_swipe_view, "field 'llSwipeView'", LinearLayout.class);
    // Kept as a plain View, so only its presence is checked, not its class.
    target.viewForAnimation = Utils.findRequiredView(source, R.id.view_for_animation, "field 'viewForAnimation'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second call stops here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the holder with no reference to the row's views.
    target.tvPrice = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvRefunded = null;
    target.tvReceiptEmail = null;
    target.swipeRevealLayout = null;
    target.llReceipt = null;
    target.llRefund = null;
    target.llItem = null;
    target.llSwipeView = null;
    target.viewForAnimation = null;
    target.ivImage = null;
  }
}
