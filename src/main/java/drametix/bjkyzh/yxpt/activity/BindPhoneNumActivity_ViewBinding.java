/*
 * Connects the view fields of BindPhoneNumActivity to views in its layout, and later releases
 * them. The constructor looks up six views by resource id under a source view and stores each one
 * in the matching activity field. unbind clears the stored target and every one of those fields,
 * and it may run only once per binding.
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

public class BindPhoneNumActivity_ViewBinding implements Unbinder {
    private BindPhoneNumActivity target;

    @UiThread
    public BindPhoneNumActivity_ViewBinding(BindPhoneNumActivity target) {
        // With only the activity given, the search starts at the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneNumActivity_ViewBinding(BindPhoneNumActivity target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or the view is not of the given
        // class, and the quoted text names the field in the error.
        target.btnYzm = Utils.findRequiredViewAsType(source, R.id.bind_phone_code, "field 'btnYzm'", Button.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.bind_phone_phone, "field 'etPhoneNum'", EditText.class);
        target.btnSuccess = Utils.findRequiredViewAsType(source, R.id.bind_phone_done, "field 'btnSuccess'", Button.class);
        target.etYzm = Utils.findRequiredViewAsType(source, R.id.bind_phone_code_et, "field 'etYzm'", EditText.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
        target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titlebarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneNumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind trips the null check above.
        this.target = null;

        target.btnYzm = null;
        target.etPhoneNum = null;
        target.btnSuccess = null;
        target.etYzm = null;
        target.close = null;
        target.titlebarTitle = null;
    }
}
