/*
 * A ButterKnife binding for the phone verification screen. It fills seven view fields by resource
 * id from a root view and nulls them all on unbind. The title bar contributes two fields. close is
 * the ImageView at title_back, which is the one the activity attaches its finish listener to.
 * titlebarClose is the LinearLayout at title_close.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class UnBindPhoneNumActivity_ViewBinding implements Unbinder {
  private UnBindPhoneNumActivity target;

  @UiThread
  public UnBindPhoneNumActivity_ViewBinding(UnBindPhoneNumActivity target) {
    // With no root given, the window's decor view is used, so every id is searched across the
    // whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnBindPhoneNumActivity_ViewBinding(UnBindPhoneNumActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type. The quoted field name is
    // used only in that error message.
    target.btnYzm = Utils.findRequiredViewAsType(source, R.id.bind_phone_code, "field 'btnYzm'", Button.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.bind_phone_phone, "field 'etPhoneNum'", EditText.class);
    target.btnSuccess = Utils.findRequiredViewAsType(source, R.id.bind_phone_done, "field 'btnSuccess'", Button.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.bind_phone_code_et, "field 'etYzm'", EditText.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'close'", ImageView.class);
    target.titlebarClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titlebarClose'", LinearLayout.class);
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titlebarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnBindPhoneNumActivity target = this.target;
    // The target is nulled before the fields are cleared, so calling unbind a second time throws
    // instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnYzm = null;
    target.etPhoneNum = null;
    target.btnSuccess = null;
    target.etYzm = null;
    target.close = null;
    target.titlebarClose = null;
    target.titlebarTitle = null;
  }
}
