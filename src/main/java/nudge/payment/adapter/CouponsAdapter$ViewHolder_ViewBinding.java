/*
 * Fills a coupon row holder's three text fields from its item view, and clears them on unbind.
 * Every lookup runs in the constructor, so a missing or mistyped view fails at bind time. unbind
 * nulls the holder reference first, so a second call throws.
 */
package nudge.payment.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nudge.payment.R;

public class CouponsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponsAdapter.ViewHolder target;

  public CouponsAdapter$ViewHolder_ViewBinding(CouponsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the error when the view is missing.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvRedemption = Utils.findRequiredViewAsType(source, R.id.tv_redemption, "field 'tvRedemption'", AppCompatTextView.class);
    target.tvPercentOff = Utils.findRequiredViewAsType(source, R.id.tv_percent_off, "field 'tvPercentOff'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CouponsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvRedemption = null;
    target.tvPercentOff = null;
  }
}
