/*
 * Fills each view field of AboutActivity by looking up its id under a root view, and clears those
 * fields again on unbind. The one-argument constructor uses the window's decor view as the root.
 * Every lookup goes through Utils.findRequiredViewAsType, which throws if the view is absent or of
 * another type. The quoted field text in each call appears in that error message, so a failing id
 * can be traced to its field. The target reference is kept only until unbind, which nulls it to
 * mark the bindings cleared.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class AboutActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; that null state is what makes a second unbind call fail.
     */
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // The decor view is the root of the whole window, so the search covers every view set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // Each call casts the found view to the given class. A missing id or a wrong view type
        // throws at once and names the field, so the activity never runs with an unbound field.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.pcTv = Utils.findRequiredViewAsType(source, R.id.about_pc_tv, "field 'pcTv'", TextView.class);
        target.wechatTv = Utils.findRequiredViewAsType(source, R.id.about_wechat_tv, "field 'wechatTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.about_phone_tv, "field 'phoneTv'", TextView.class);
        target.emailTv = Utils.findRequiredViewAsType(source, R.id.about_email_tv, "field 'emailTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.about_address_tv, "field 'addressTv'", TextView.class);
        target.copyrightTv = Utils.findRequiredViewAsType(source, R.id.about_c, "field 'copyrightTv'", TextView.class);
        target.companyTv = Utils.findRequiredViewAsType(source, R.id.about_company, "field 'companyTv'", TextView.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleClose'", LinearLayout.class);
        target.wechat = Utils.findRequiredViewAsType(source, R.id.about_wechat, "field 'wechat'", RelativeLayout.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.about_phone, "field 'phone'", RelativeLayout.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.about_email, "field 'email'", RelativeLayout.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.about_address, "field 'address'", RelativeLayout.class);
        target.pc = Utils.findRequiredViewAsType(source, R.id.about_pc, "field 'pc'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Keeps a local copy before this.target is nulled, so the lines below can still clear the
        // activity's fields.
        AboutActivity target = this.target;
        // A second unbind throws instead of passing silently, because target was already set to
        // null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field leaves the activity with no references to the views once the bindings
        // are cleared.
        target.titleTv = null;
        target.pcTv = null;
        target.wechatTv = null;
        target.phoneTv = null;
        target.emailTv = null;
        target.addressTv = null;
        target.copyrightTv = null;
        target.companyTv = null;
        target.version = null;
        target.titleClose = null;
        target.wechat = null;
        target.phone = null;
        target.email = null;
        target.address = null;
        target.pc = null;
    }
}
