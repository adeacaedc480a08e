/*
 * Fills and clears the two view fields of a Home_TuiJianGridViewAdapter.ViewHolder. The
 * constructor looks each view up in source by id and type and fails if it is absent. unbind nulls
 * the fields and drops target, so a second unbind throws.
 */
package drametix.bjkyzh.yxpt.new_home.APP_Home_Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class Home_TuiJianGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private Home_TuiJianGridViewAdapter.ViewHolder target;

    @UiThread
    public Home_TuiJianGridViewAdapter$ViewHolder_ViewBinding(Home_TuiJianGridViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted field name appears only in the error raised when the view is missing or has
        // the wrong type.
        target.tuijianGameIcon = Utils.findRequiredViewAsType(source, R.id.tuijian_game_icon, "field 'tuijianGameIcon'", ImageView.class);
        target.tuijianGameName = Utils.findRequiredViewAsType(source, R.id.tuijian_game_name, "field 'tuijianGameName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Home_TuiJianGridViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tuijianGameIcon = null;
        target.tuijianGameName = null;
    }
}
