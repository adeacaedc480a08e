/*
 * Connects a SortAdapter.TopHolder to its layout by storing the grid view found under source, and
 * releases it on unbind; a second unbind throws because target is already null.
 */
package drametix.bjkyzh.yxpt.adapter;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class SortAdapter$TopHolder_ViewBinding implements Unbinder {
  private SortAdapter.TopHolder target;

  @UiThread
  public SortAdapter$TopHolder_ViewBinding(SortAdapter.TopHolder target, View source) {
    this.target = target;

    // Fails at once if the layout lacks sort_top_gridview or that view is not a GridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.sort_top_gridview, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortAdapter.TopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
