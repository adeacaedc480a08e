/*
 * Attaches the six view fields of BindPhoneNumberSuccessActivity, covering the title bar, the
 * success icon and texts, and the phone number label, to views found by id. It also detaches them
 * again. unbind nulls every field it set and works only once, because the binding forgets its
 * target on the first call.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class BindPhoneNumberSuccessActivity_ViewBinding implements Unbinder {
    private BindPhoneNumberSuccessActivity target;

    @UiThread
    public BindPhoneNumberSuccessActivity_ViewBinding(BindPhoneNumberSuccessActivity target) {
        // Searches from the window's decor view, so it is valid only after the activity has set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneNumberSuccessActivity_ViewBinding(BindPhoneNumberSuccessActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class throws at bind time,
        // naming the field through the quoted description.
        target.titlebarClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titlebarClose'", LinearLayout.class);
        target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titlebarTitle'", TextView.class);
        target.iconSuccess = Utils.findRequiredViewAsType(source, R.id.icon_success, "field 'iconSuccess'", ImageView.class);
        target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
        target.tvPhoneSuccess = Utils.findRequiredViewAsType(source, R.id.tv_phone_success, "field 'tvPhoneSuccess'", TextView.class);
        target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneNumberSuccessActivity target = this.target;
        // Guards against a second unbind, which would otherwise null fields on an activity that
        // may already be rebound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarClose = null;
        target.titlebarTitle = null;
        target.iconSuccess = null;
        target.tvSuccess = null;
        target.tvPhoneSuccess = null;
        target.phonenumber = null;
    }
}
