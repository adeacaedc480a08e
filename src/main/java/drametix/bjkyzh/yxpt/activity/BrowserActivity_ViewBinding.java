/*
 * Looks up the close button, title text and WebView of BrowserActivity by resource id and assigns
 * them to the activity's fields. unbind later sets them back to null. The binding holds its target
 * only until unbind, so a second unbind throws instead of running twice.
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

public class BrowserActivity_ViewBinding implements Unbinder {
    private BrowserActivity target;

    @UiThread
    public BrowserActivity_ViewBinding(BrowserActivity target) {
        // Uses the window's decor view as the root of every lookup, so setContentView must have
        // run already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
        this.target = target;

        target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
        // The WebView field is cast to WebView, so a layout that puts some other view type at this
        // id fails here instead of later.
        target.webView = Utils.findRequiredViewAsType(source, R.id.browser_webview, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrowserActivity target = this.target;
        // A null target means unbind already ran, so this throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.title = null;
        target.webView = null;
    }
}
