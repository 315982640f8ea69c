/*
 * Fills the activity's mWebView from the layout by id, searching the window's decor view when no
 * root is given. unbind clears the field once, and a second call throws.
 */
package nudge.payment.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nudge.payment.R;

public class StripeAuthWebViewActivity_ViewBinding implements Unbinder {
  private StripeAuthWebViewActivity target;

  @UiThread
  public StripeAuthWebViewActivity_ViewBinding(StripeAuthWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StripeAuthWebViewActivity_ViewBinding(StripeAuthWebViewActivity target, View source) {
    this.target = target;

    // Fails at once if web_view is missing from the layout or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StripeAuthWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
