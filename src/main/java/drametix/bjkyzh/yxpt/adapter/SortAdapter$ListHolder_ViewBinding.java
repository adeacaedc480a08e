/*
 * Connects a SortAdapter.ListHolder to its row layout: the constructor finds the image, new-count
 * text, name text and grid views under source and writes them into the holder's fields, and unbind
 * nulls all four again.
 */
package drametix.bjkyzh.yxpt.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class SortAdapter$ListHolder_ViewBinding implements Unbinder {
  private SortAdapter.ListHolder target;

  @UiThread
  public SortAdapter$ListHolder_ViewBinding(SortAdapter.ListHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // error message names the field.
    target.image = Utils.findRequiredViewAsType(source, R.id.act_sort_list_image, "field 'image'", ImageView.class);
    target.news = Utils.findRequiredViewAsType(source, R.id.act_sort_list_new, "field 'news'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.act_sort_list_name, "field 'name'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.act_sort_list_grid, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortAdapter.ListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.image = null;
    target.news = null;
    target.name = null;
    target.gridView = null;
  }
}
