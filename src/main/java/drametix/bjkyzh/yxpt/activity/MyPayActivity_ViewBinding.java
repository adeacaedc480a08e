/*
 * Connects the six views of MyPayActivity, including the two SuperTextView payment rows, to its
 * fields through ButterKnife. unbind clears them and releases the activity.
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

import com.allen.library.SuperTextView;

import drametix.bjkyzh.yxpt.R;

public class MyPayActivity_ViewBinding implements Unbinder {
    private MyPayActivity target;

    @UiThread
    public MyPayActivity_ViewBinding(MyPayActivity target) {
        // Uses the decor view, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPayActivity_ViewBinding(MyPayActivity target, View source) {
        this.target = target;

        // Throws with the field name if the id is absent or the view is not a LinearLayout. Each
        // lookup below checks the same way.
        target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
        target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titlebarTitle'", TextView.class);
        target.alipay = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'alipay'", SuperTextView.class);
        target.wxpay = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'wxpay'", SuperTextView.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'btnPay'", Button.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'money'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPayActivity target = this.target;
        // A second unbind is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is released before the fields are cleared.
        this.target = null;

        target.close = null;
        target.titlebarTitle = null;
        target.alipay = null;
        target.wxpay = null;
        target.btnPay = null;
        target.money = null;
    }
}
