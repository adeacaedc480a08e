/*
 * Connects CollectionActivity's close button, title and list view to its layout by resource id.
 * unbind sets those three fields back to null. The object drops its activity reference on the
 * first unbind and refuses any further unbind call.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class CollectionActivity_ViewBinding implements Unbinder {
    private CollectionActivity target;

    @UiThread
    public CollectionActivity_ViewBinding(CollectionActivity target) {
        // Binds against the decor view, which holds the activity's content only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
        this.target = target;

        // A required lookup: an absent id or a mismatched view class throws, naming the field.
        target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleClose'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.collect_list, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionActivity target = this.target;
        // Throws if unbind has already run, because the target was cleared then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleClose = null;
        target.titleTv = null;
        target.listView = null;
    }
}
