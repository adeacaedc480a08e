/*
 * Links SelectActivity's eleven view fields, from the title bar to the two switches, to their
 * layout views by id. It clears them all on unbind, and each instance can bind once and unbind
 * once.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class SelectActivity_ViewBinding implements Unbinder {
    private SelectActivity target;

    @UiThread
    public SelectActivity_ViewBinding(SelectActivity target) {
        // Searches from the window's decor view, so the activity must have set its content view
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectActivity_ViewBinding(SelectActivity target, View source) {
        this.target = target;

        // Every lookup throws if its id is absent or the found view is not the expected type,
        // quoting the field name in the message, so a layout change that drops any of these ids
        // fails here at bind time.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleClose'", LinearLayout.class);
        target.about = Utils.findRequiredViewAsType(source, R.id.select_about, "field 'about'", RelativeLayout.class);
        target.update = Utils.findRequiredViewAsType(source, R.id.select_update, "field 'update'", RelativeLayout.class);
        target.updateTv = Utils.findRequiredViewAsType(source, R.id.select_update_tv, "field 'updateTv'", TextView.class);
        target.cache = Utils.findRequiredViewAsType(source, R.id.select_cache, "field 'cache'", RelativeLayout.class);
        target.cacheTv = Utils.findRequiredViewAsType(source, R.id.select_cache_tv, "field 'cacheTv'", TextView.class);
        target.downloadCountRoot = Utils.findRequiredViewAsType(source, R.id.select_download_count_root, "field 'downloadCountRoot'", RelativeLayout.class);
        target.downloadCount = Utils.findRequiredViewAsType(source, R.id.select_download_count, "field 'downloadCount'", TextView.class);
        // The two settings toggles must be Switch views in the layout, or binding fails.
        target.netS = Utils.findRequiredViewAsType(source, R.id.select_net, "field 'netS'", Switch.class);
        target.deleteS = Utils.findRequiredViewAsType(source, R.id.select_delete, "field 'deleteS'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectActivity target = this.target;
        // Unbinding a second time throws, because the first call nulls target before clearing each
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.titleClose = null;
        target.about = null;
        target.update = null;
        target.updateTv = null;
        target.cache = null;
        target.cacheTv = null;
        target.downloadCountRoot = null;
        target.downloadCount = null;
        target.netS = null;
        target.deleteS = null;
    }
}
