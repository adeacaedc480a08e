/*
 * Connects the nine view fields of NewGameAdapter.TopHolder to views in the top block's layout,
 * and clears them again. The constructor looks up each id in source and assigns the view to the
 * matching field. unbind nulls every field, so the holder must not use its views after unbind.
 */
package drametix.bjkyzh.yxpt.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import drametix.bjkyzh.yxpt.R;

public class NewGameAdapter$TopHolder_ViewBinding implements Unbinder {
  private NewGameAdapter.TopHolder target;

  @UiThread
  public NewGameAdapter$TopHolder_ViewBinding(NewGameAdapter.TopHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error message.
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", CircleImageView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.start1 = Utils.findRequiredViewAsType(source, R.id.btn_start1, "field 'start1'", AnimDownloadProgressButton.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", CircleImageView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.btn_start2, "field 'start2'", AnimDownloadProgressButton.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", CircleImageView.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
    target.start3 = Utils.findRequiredViewAsType(source, R.id.btn_start3, "field 'start3'", AnimDownloadProgressButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGameAdapter.TopHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call set this.target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon1 = null;
    target.name1 = null;
    target.start1 = null;
    target.icon2 = null;
    target.name2 = null;
    target.start2 = null;
    target.icon3 = null;
    target.name3 = null;
    target.start3 = null;
  }
}
