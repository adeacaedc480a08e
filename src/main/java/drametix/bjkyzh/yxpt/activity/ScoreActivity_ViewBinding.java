/*
 * Links ScoreActivity's four view fields to their layout views by id and later clears them; each
 * instance binds once and unbinds once.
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

public class ScoreActivity_ViewBinding implements Unbinder {
    private ScoreActivity target;

    @UiThread
    public ScoreActivity_ViewBinding(ScoreActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScoreActivity_ViewBinding(ScoreActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the quoted
        // field name is put into that error message.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleClose'", LinearLayout.class);
        target.scoreTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'scoreTv'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.my_score_list, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoreActivity target = this.target;
        // A second unbind fails here rather than doing nothing, because target was set to null by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.titleClose = null;
        target.scoreTv = null;
        target.listView = null;
    }
}
