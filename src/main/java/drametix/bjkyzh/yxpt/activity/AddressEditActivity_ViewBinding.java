/*
 * Connects AddressEditActivity's view fields to the views in its layout and clears them again. The
 * constructor looks each id up under the given root and assigns the matching field, and unbind
 * nulls them all. ButterKnife.bind(this) in the activity's onCreate drives it after
 * setContentView, so the decor view already holds the layout.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must run first or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field from the description string if the id
    // is absent or the view is not of the given class.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleClose'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'phone'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address_address, "field 'address'", TextView.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address_address1, "field 'address1'", EditText.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.address_select, "field 'select'", RelativeLayout.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.address_radio, "field 'radio'", CheckBox.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.address_commit, "field 'commit'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AddressEditActivity target = this.target;
    // Because target is cleared first, a second unbind throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.titleClose = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.address1 = null;
    target.select = null;
    target.radio = null;
    target.commit = null;
  }
}
