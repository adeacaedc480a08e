/*
 * Fills the six view fields of AccountBalanceActivity by id lookup under a root view, and nulls
 * them again on unbind. Lookups throw at once if an id is absent or holds another view type. A
 * second unbind throws because the target is already cleared.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class AccountBalanceActivity_ViewBinding implements Unbinder {

    /**
     * Held from construction until unbind; null afterwards.
     */
    private AccountBalanceActivity target;

    @UiThread
    public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target) {
        // The decor view is the window root, so every view from the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target, View source) {
        this.target = target;

        // The quoted field name goes into the error thrown when the id is missing or the type does
        // not match.
        target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
        target.titlebarClose = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titlebarClose'", ImageView.class);
        target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titlebarTitle'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.iconPay = Utils.findRequiredViewAsType(source, R.id.icon_pay, "field 'iconPay'", ImageView.class);
        target.goToPay = Utils.findRequiredViewAsType(source, R.id.go_to_pay, "field 'goToPay'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountBalanceActivity target = this.target;
        // Guards against a double unbind, which would otherwise pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity with no references to the views.
        target.close = null;
        target.titlebarClose = null;
        target.titlebarTitle = null;
        target.tvBalance = null;
        target.iconPay = null;
        target.goToPay = null;
    }
}
