/*
 * Sets Home_News_holder's listView from the source view when constructed; unbind then clears that
 * field and drops the holder, so neither keeps the other alive afterwards.
 */
package drametix.bjkyzh.yxpt.new_home.APP_Home_Holder;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

/**
 * Binding for Home_News_holder. The home_news id must exist as a ListView, or the
 * constructor throws IllegalStateException.
 */
public class Home_News_holder_ViewBinding implements Unbinder {
  private Home_News_holder target;

  @UiThread
  public Home_News_holder_ViewBinding(Home_News_holder target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.home_news, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_News_holder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so that a repeated unbind fails at the check above.
    this.target = null;

    target.listView = null;
  }
}
