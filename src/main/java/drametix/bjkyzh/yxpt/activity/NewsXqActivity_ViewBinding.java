/*
 * Connects the close area, title and WebView of NewsXqActivity to its fields through ButterKnife.
 * unbind clears all three and releases the activity.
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

public class NewsXqActivity_ViewBinding implements Unbinder {
    private NewsXqActivity target;

    @UiThread
    public NewsXqActivity_ViewBinding(NewsXqActivity target) {
        // Binding through the decor view requires setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsXqActivity_ViewBinding(NewsXqActivity target, View source) {
        this.target = target;

        // Throws with the field name if the view is missing or not of the requested class.
        target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleClose'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsXqActivity target = this.target;
        // Only the first unbind proceeds. Later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the activity from holding its views after unbinding.
        target.titleClose = null;
        target.title = null;
        target.webView = null;
    }
}
