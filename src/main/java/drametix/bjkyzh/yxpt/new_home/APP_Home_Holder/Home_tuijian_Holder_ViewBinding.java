/*
 * Fills the single GridView field of Home_tuijian_Holder from source by resource id, and clears it
 * again. The lookup throws if the id is missing.
 */
package drametix.bjkyzh.yxpt.new_home.APP_Home_Holder;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class Home_tuijian_Holder_ViewBinding implements Unbinder {
  private Home_tuijian_Holder target;

  @UiThread
  public Home_tuijian_Holder_ViewBinding(Home_tuijian_Holder target, View source) {
    this.target = target;

    target.homeMyGridView = Utils.findRequiredViewAsType(source, R.id.home_myGridView, "field 'homeMyGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_tuijian_Holder target = this.target;
    // The first unbind nulls the target and the field. Any later call reaches this check with a
    // null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeMyGridView = null;
  }
}
