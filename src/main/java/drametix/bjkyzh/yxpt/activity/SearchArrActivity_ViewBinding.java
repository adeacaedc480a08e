/*
 * Links SearchArrActivity's title bar and result list fields to their layout views by id and
 * clears them on unbind, once per instance.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class SearchArrActivity_ViewBinding implements Unbinder {
    private SearchArrActivity target;

    @UiThread
    public SearchArrActivity_ViewBinding(SearchArrActivity target) {
        // Uses the decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchArrActivity_ViewBinding(SearchArrActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and names the
        // quoted field in the error.
        target.titlebarClose = Utils.findRequiredViewAsType(source, R.id.titlebar_close, "field 'titlebarClose'", ImageView.class);
        target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
        target.detailedListView = Utils.findRequiredViewAsType(source, R.id.detailed_listView, "field 'detailedListView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchArrActivity target = this.target;
        // A repeat unbind throws here, since target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarClose = null;
        target.titlebarTitle = null;
        target.detailedListView = null;
    }
}
