/*
 * Fills the single XBanner field of Home_lb_holder from source by resource id, and clears it
 * again. The lookup throws if the id is missing.
 */
package drametix.bjkyzh.yxpt.new_home.APP_Home_Holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;

import drametix.bjkyzh.yxpt.R;

public class Home_lb_holder_ViewBinding implements Unbinder {
  private Home_lb_holder target;

  @UiThread
  public Home_lb_holder_ViewBinding(Home_lb_holder target, View source) {
    this.target = target;

    target.slideShowView = Utils.findRequiredViewAsType(source, R.id.slideShowView, "field 'slideShowView'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_lb_holder target = this.target;
    // A repeated unbind finds a null target and throws IllegalStateException, so only the first
    // call clears the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideShowView = null;
  }
}
