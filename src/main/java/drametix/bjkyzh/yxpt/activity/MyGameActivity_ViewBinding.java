/*
 * Connects the four views of MyGameActivity to its fields through ButterKnife. unbind reverses the
 * assignments and releases the activity.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class MyGameActivity_ViewBinding implements Unbinder {
    private MyGameActivity target;

    @UiThread
    public MyGameActivity_ViewBinding(MyGameActivity target) {
        // Binds against the decor view, so it only works after setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyGameActivity_ViewBinding(MyGameActivity target, View source) {
        this.target = target;

        // Fails with an error naming the field if an id is missing or the view has the wrong type.
        target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleClose'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.mygame_re, "field 'relativeLayout'", RelativeLayout.class);
        target.bt = Utils.findRequiredViewAsType(source, R.id.mygame_bt, "field 'bt'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGameActivity target = this.target;
        // Allows only one unbind. A repeat call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleClose = null;
        target.titleTv = null;
        target.relativeLayout = null;
        target.bt = null;
    }
}
