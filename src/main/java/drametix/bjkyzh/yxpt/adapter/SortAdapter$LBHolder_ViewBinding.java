/*
 * Connects a SortAdapter.LBHolder to its inflated layout by storing the banner view found under
 * source, and later releases that reference through unbind.
 */
package drametix.bjkyzh.yxpt.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;

import drametix.bjkyzh.yxpt.R;

public class SortAdapter$LBHolder_ViewBinding implements Unbinder {
  private SortAdapter.LBHolder target;

  @UiThread
  public SortAdapter$LBHolder_ViewBinding(SortAdapter.LBHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.act_sort_banner, "field 'banner'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortAdapter.LBHolder target = this.target;
    // The target is nulled on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
