/*
 * Connects the views of a GiftFragment's layout to its fields and clears them again. The
 * constructor looks up each view by id in the inflated layout and casts it to the field's type,
 * failing if one is missing; unbind nulls the same fields and drops the fragment, so it can run
 * only once.
 */
package drametix.bjkyzh.yxpt.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import drametix.bjkyzh.yxpt.R;

public class GiftFragment_ViewBinding implements Unbinder {
  private GiftFragment target;

  @UiThread
  public GiftFragment_ViewBinding(GiftFragment target, View source) {
    this.target = target;

    target.myRecycle = Utils.findRequiredViewAsType(source, R.id.myRecycle, "field 'myRecycle'", RecyclerView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_serach, "field 'btnSearch'", Button.class);
    target.lbSearch = Utils.findRequiredViewAsType(source, R.id.lb_serach, "field 'lbSearch'", EditText.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.gift_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftFragment target = this.target;
    // A second unbind finds target already null and throws, instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecycle = null;
    target.btnSearch = null;
    target.lbSearch = null;
    target.text = null;
    target.smartRefreshLayout = null;
  }
}
