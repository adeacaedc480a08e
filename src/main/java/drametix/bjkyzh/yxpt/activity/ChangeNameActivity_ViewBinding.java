/*
 * Binds ChangeNameActivity's back button, title text, name field and done button to layout views
 * by resource id, then releases them on unbind. Every field the constructor assigns is reset to
 * null by unbind. Once unbound, the object keeps no reference to the activity.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class ChangeNameActivity_ViewBinding implements Unbinder {
    private ChangeNameActivity target;

    @UiThread
    public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
        // Takes the decor view as the search root, so the activity's layout has to be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeNameActivity_ViewBinding(ChangeNameActivity target, View source) {
        this.target = target;

        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleBack'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // The name field must be an EditText in the layout, since the lookup casts to that class
        // and throws otherwise.
        target.changeName = Utils.findRequiredViewAsType(source, R.id.user_data_name, "field 'changeName'", EditText.class);
        target.done = Utils.findRequiredViewAsType(source, R.id.change_name_done, "field 'done'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeNameActivity target = this.target;
        // The null target marks an already cleared binding, so repeating unbind fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleTv = null;
        target.changeName = null;
        target.done = null;
    }
}
