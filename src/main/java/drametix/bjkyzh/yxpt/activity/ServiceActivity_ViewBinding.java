/*
 * Links ServiceActivity's six view fields, the title, the two email texts, phone, QQ and close
 * button, to their layout views by id, and clears them on unbind, once per instance.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class ServiceActivity_ViewBinding implements Unbinder {
    private ServiceActivity target;

    @UiThread
    public ServiceActivity_ViewBinding(ServiceActivity target) {
        // Uses the decor view as the search root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing or the view has another type, naming the
        // quoted field, so every one of these ids must exist in the layout.
        target.tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tv'", TextView.class);
        target.emailTv = Utils.findRequiredViewAsType(source, R.id.service_email, "field 'emailTv'", TextView.class);
        target.email2Tv = Utils.findRequiredViewAsType(source, R.id.service_email2, "field 'email2Tv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.service_phone, "field 'phoneTv'", TextView.class);
        target.qqTv = Utils.findRequiredViewAsType(source, R.id.service_qq, "field 'qqTv'", TextView.class);
        target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleClose'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceActivity target = this.target;
        // A second unbind throws here, since the first call already set target to null and cleared
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
        target.emailTv = null;
        target.email2Tv = null;
        target.phoneTv = null;
        target.qqTv = null;
        target.titleClose = null;
    }
}
