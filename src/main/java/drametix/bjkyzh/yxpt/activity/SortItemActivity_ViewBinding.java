/*
 * A ButterKnife binding that fills SortItemActivity's close, title and listView fields by resource
 * id, and clears them on unbind.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class SortItemActivity_ViewBinding implements Unbinder {
  private SortItemActivity target;

  @UiThread
  public SortItemActivity_ViewBinding(SortItemActivity target) {
    // With no root given, the window's decor view is used, so lookups cover every view in the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortItemActivity_ViewBinding(SortItemActivity target, View source) {
    this.target = target;

    // Throws if an id is absent or of another type. The quoted field name appears only in that
    // error.
    target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.act_sort_item, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortItemActivity target = this.target;
    // Unbinding twice is rejected, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.title = null;
    target.listView = null;
  }
}
