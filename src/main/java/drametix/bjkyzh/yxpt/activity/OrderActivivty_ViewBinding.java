/*
 * Connects each @BindView field of OrderActivivty to its view in the layout. It looks each view up
 * by id in the given root view, which is the window's decor view by default, and checks its type.
 * unbind clears those fields again.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class OrderActivivty_ViewBinding implements Unbinder {
  private OrderActivivty target;

  @UiThread
  public OrderActivivty_ViewBinding(OrderActivivty target) {
    // Uses the activity's whole window as the search root, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivivty_ViewBinding(OrderActivivty target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has a
    // different class.
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titlebarTitle'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
    target.idTab01Info = Utils.findRequiredViewAsType(source, R.id.id_tab01_info, "field 'idTab01Info'", TextView.class);
    target.idTab01 = Utils.findRequiredViewAsType(source, R.id.id_tab01, "field 'idTab01'", LinearLayout.class);
    target.idTab02Info = Utils.findRequiredViewAsType(source, R.id.id_tab02_info, "field 'idTab02Info'", TextView.class);
    target.idTab02 = Utils.findRequiredViewAsType(source, R.id.id_tab02, "field 'idTab02'", LinearLayout.class);
    target.idTabLine = Utils.findRequiredViewAsType(source, R.id.id_tab_line, "field 'idTabLine'", ImageView.class);
    target.idViewpager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'idViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivivty target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarTitle = null;
    target.close = null;
    target.idTab01Info = null;
    target.idTab01 = null;
    target.idTab02Info = null;
    target.idTab02 = null;
    target.idTabLine = null;
    target.idViewpager = null;
  }
}
