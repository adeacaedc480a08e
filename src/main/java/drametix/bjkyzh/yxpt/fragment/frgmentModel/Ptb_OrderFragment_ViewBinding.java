/*
 * Butter Knife binding that sets Ptb_OrderFragment's listview to order_list and none to
 * order_linear from a root view, failing if either view is missing. unbind then sets both fields
 * back to null, and it may run only once.
 */
package drametix.bjkyzh.yxpt.fragment.frgmentModel;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class Ptb_OrderFragment_ViewBinding implements Unbinder {
  private Ptb_OrderFragment target;

  @UiThread
  public Ptb_OrderFragment_ViewBinding(Ptb_OrderFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'listview'", ListView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.order_linear, "field 'none'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ptb_OrderFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.none = null;
  }
}
