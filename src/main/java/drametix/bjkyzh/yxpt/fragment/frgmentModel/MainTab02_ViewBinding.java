/*
 * Butter Knife view binding for MainTab02: the constructor finds the required list_gift ListView
 * in the given root view and stores it in listGift, and unbind clears that field again.
 */
package drametix.bjkyzh.yxpt.fragment.frgmentModel;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class MainTab02_ViewBinding implements Unbinder {
  private MainTab02 target;

  @UiThread
  public MainTab02_ViewBinding(MainTab02 target, View source) {
    this.target = target;

    target.listGift = Utils.findRequiredViewAsType(source, R.id.list_gift, "field 'listGift'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTab02 target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listGift = null;
  }
}
