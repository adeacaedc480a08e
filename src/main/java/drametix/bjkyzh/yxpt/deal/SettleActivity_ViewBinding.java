/*
 * Connects SettleActivity's annotated view fields to the views in its layout, and unbind clears
 * them again. The one-argument constructor searches the window's decor view. Each lookup goes
 * through Butter Knife's required lookup, which carries the field name for its error message.
 * unbind nulls the stored target before clearing the fields, so a second call throws instead of
 * running twice.
 */
package drametix.bjkyzh.yxpt.deal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import drametix.bjkyzh.yxpt.R;

public class SettleActivity_ViewBinding implements Unbinder {
  private SettleActivity target;

  @UiThread
  public SettleActivity_ViewBinding(SettleActivity target) {
    // The decor view is the root of the whole window, so every id from the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettleActivity_ViewBinding(SettleActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this throw, with the quoted field name in the
    // message.
    target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tv'", TextView.class);
    target.bottomBt = Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'bottomBt'", Button.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.act_settle_alipay, "field 'alipay'", SuperTextView.class);
    target.wxpay = Utils.findRequiredViewAsType(source, R.id.act_settle_wxpay, "field 'wxpay'", SuperTextView.class);
    target.ptb = Utils.findRequiredViewAsType(source, R.id.act_settle_ptb, "field 'ptb'", SuperTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.frag_deallist_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.frag_deallist_content, "field 'content'", TextView.class);
    target.gName = Utils.findRequiredViewAsType(source, R.id.frag_deallist_gname, "field 'gName'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.frag_dealist_money, "field 'money'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.frag_dealist_icon, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind.
    target.close = null;
    target.tv = null;
    target.bottomBt = null;
    target.alipay = null;
    target.wxpay = null;
    target.ptb = null;
    target.title = null;
    target.content = null;
    target.gName = null;
    target.money = null;
    target.image = null;
  }
}
