/*
 * Fills the nine view fields of AccountRgActivity by id lookup under a root view, and clears them
 * on unbind. Each lookup throws, naming its field, if the id is missing or the view has another
 * type. A second unbind call throws because the target reference is already null.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class AccountRgActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    private AccountRgActivity target;

    @UiThread
    public AccountRgActivity_ViewBinding(AccountRgActivity target) {
        // Uses the decor view, the window root, so the search covers the whole layout the activity
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountRgActivity_ViewBinding(AccountRgActivity target, View source) {
        this.target = target;

        // The result is cast to TextView; a view of another type under this id makes the lookup
        // throw instead of binding.
        target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titlebarTitle'", TextView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
        target.loginUserName = Utils.findRequiredViewAsType(source, R.id.login_user_name, "field 'loginUserName'", EditText.class);
        target.regPawdIcon = Utils.findRequiredViewAsType(source, R.id.reg_pawd_icon, "field 'regPawdIcon'", ImageView.class);
        target.regPawdIcon1 = Utils.findRequiredViewAsType(source, R.id.reg_pawd_icon1, "field 'regPawdIcon1'", ImageView.class);
        target.regPawd = Utils.findRequiredViewAsType(source, R.id.reg_pawd, "field 'regPawd'", EditText.class);
        target.rlRegPswd = Utils.findRequiredViewAsType(source, R.id.rl_reg_pswd, "field 'rlRegPswd'", RelativeLayout.class);
        target.btnSuccess = Utils.findRequiredViewAsType(source, R.id.btn_success, "field 'btnSuccess'", Button.class);
        target.regCode = Utils.findRequiredViewAsType(source, R.id.reg_code, "field 'regCode'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountRgActivity target = this.target;
        // Prevents clearing twice; the first unbind already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity no longer references any of its views.
        target.titlebarTitle = null;
        target.close = null;
        target.loginUserName = null;
        target.regPawdIcon = null;
        target.regPawdIcon1 = null;
        target.regPawd = null;
        target.rlRegPswd = null;
        target.btnSuccess = null;
        target.regCode = null;
    }
}
