/*
 * Connects the views of ModifPasswordActivity to its fields through ButterKnife. The constructor
 * looks up six views by id and assigns them to the activity. unbind later clears those fields and
 * releases the activity.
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

public class ModifPasswordActivity_ViewBinding implements Unbinder {
    private ModifPasswordActivity target;

    @UiThread
    public ModifPasswordActivity_ViewBinding(ModifPasswordActivity target) {
        // Uses the window's decor view, so the activity must already have set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifPasswordActivity_ViewBinding(ModifPasswordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the error names
        // the field given here.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleClose'", LinearLayout.class);
        target.oldPw = Utils.findRequiredViewAsType(source, R.id.old_pw, "field 'oldPw'", EditText.class);
        target.newPw = Utils.findRequiredViewAsType(source, R.id.new_pw, "field 'newPw'", EditText.class);
        target.vePw = Utils.findRequiredViewAsType(source, R.id.ve_pw, "field 'vePw'", EditText.class);
        target.mpCommit = Utils.findRequiredViewAsType(source, R.id.mp_commit, "field 'mpCommit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifPasswordActivity target = this.target;
        // A second unbind call fails here rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so this binding no longer holds the activity.
        this.target = null;

        target.titleTv = null;
        target.titleClose = null;
        target.oldPw = null;
        target.newPw = null;
        target.vePw = null;
        target.mpCommit = null;
    }
}
