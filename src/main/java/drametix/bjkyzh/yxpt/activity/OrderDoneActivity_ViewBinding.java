/*
 * Looks up each of the eleven @BindView views of OrderDoneActivity by id, checks its class and
 * stores it in the matching field. unbind then sets those fields to null so the activity no longer
 * holds the views.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class OrderDoneActivity_ViewBinding implements Unbinder {
  private OrderDoneActivity target;

  @UiThread
  public OrderDoneActivity_ViewBinding(OrderDoneActivity target) {
    // Defaults the search root to the activity's decor view, which holds the content set by
    // setContentView, so binding must come after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDoneActivity_ViewBinding(OrderDoneActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of a different class stops binding with an
    // error that names the field, such as field 'close'.
    target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.uName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'uName'", TextView.class);
    target.pNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'pNum'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'address'", TextView.class);
    target.addressSelect = Utils.findRequiredViewAsType(source, R.id.order_address_select, "field 'addressSelect'", RelativeLayout.class);
    target.uPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'uPhone'", TextView.class);
    target.pName = Utils.findRequiredViewAsType(source, R.id.order_pname, "field 'pName'", TextView.class);
    target.pImage = Utils.findRequiredViewAsType(source, R.id.order_image, "field 'pImage'", ImageView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.order_score, "field 'score'", TextView.class);
    target.get = Utils.findRequiredViewAsType(source, R.id.order_get, "field 'get'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDoneActivity target = this.target;
    // Guards against unbinding twice; target is cleared before the fields, so a second call
    // reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.title = null;
    target.uName = null;
    target.pNum = null;
    target.address = null;
    target.addressSelect = null;
    target.uPhone = null;
    target.pName = null;
    target.pImage = null;
    target.score = null;
    target.get = null;
  }
}
