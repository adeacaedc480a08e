/*
 * Connects WebViewActivity's sftPay web view, title text and close layout to their fields through
 * ButterKnife, and clears them again on unbind. Each lookup throws an exception naming the field
 * if the id is missing or holds a different view type.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity activity;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity activity) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity activity, View source) {
    this.activity = activity;

    activity.sftPay = Utils.findRequiredViewAsType(source, R.id.sft_pay, "field 'sftPay'", WebView.class);
    activity.tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tv'", TextView.class);
    activity.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity activity = this.activity;
    // unbind works once: the held activity is dropped, so a second call throws
    // IllegalStateException.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.sftPay = null;
    activity.tv = null;
    activity.close = null;
  }
}
