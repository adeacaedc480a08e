/*
 * Connects RetrievePwActivity's fields to the views of its layout. The constructor finds each of
 * the eighteen views by id and assigns it: the title bar, three step icons and labels, three
 * panels, the input fields, the code button and the next button. unbind nulls every field and
 * drops the reference to the activity. The activity's listeners read these fields, so binding has
 * to finish before they are set up.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class RetrievePwActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private RetrievePwActivity target;

  @UiThread
  public RetrievePwActivity_ViewBinding(RetrievePwActivity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePwActivity_ViewBinding(RetrievePwActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent from the layout or
    // the view found is not of the requested class.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleClose'", LinearLayout.class);
    // Step indicators: the icon and label pairs whose drawable and colour the next button swaps as
    // the wizard advances.
    target.rp1Iv = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_1_iv, "field 'rp1Iv'", ImageView.class);
    target.rp2Iv = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_2_iv, "field 'rp2Iv'", ImageView.class);
    target.rp3Iv = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_3_iv, "field 'rp3Iv'", ImageView.class);
    target.rp1Tv = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_1_tv, "field 'rp1Tv'", TextView.class);
    target.rp2Tv = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_2_tv, "field 'rp2Tv'", TextView.class);
    target.rp3Tv = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_3_tv, "field 'rp3Tv'", TextView.class);
    // The three step panels, whose visibility decides which branch the next button takes.
    target.rp1 = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_1, "field 'rp1'", LinearLayout.class);
    target.rp2 = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_2, "field 'rp2'", LinearLayout.class);
    target.rp3 = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_3, "field 'rp3'", LinearLayout.class);
    // Input fields and the code button: step one's field; step two's phone field, code field and
    // get-code button; step three's new and confirm password fields.
    target.rp1Et = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_1_et, "field 'rp1Et'", EditText.class);
    target.rp2GetCode = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_2_getcode, "field 'rp2GetCode'", TextView.class);
    target.rp2PhoneEt = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_2_phone_et, "field 'rp2PhoneEt'", EditText.class);
    target.rp2CodeEt = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_2_code_et, "field 'rp2CodeEt'", EditText.class);
    target.rp3NewEt = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_3_newpw_et, "field 'rp3NewEt'", EditText.class);
    target.rp3VeEt = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_3_vepw_et, "field 'rp3VeEt'", EditText.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_next, "field 'next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePwActivity target = this.target;
    // Calling unbind a second time throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any listener still touching these fields would find null, so unbind belongs
    // after the views are no longer used.
    target.titleTv = null;
    target.titleClose = null;
    target.rp1Iv = null;
    target.rp2Iv = null;
    target.rp3Iv = null;
    target.rp1Tv = null;
    target.rp2Tv = null;
    target.rp3Tv = null;
    target.rp1 = null;
    target.rp2 = null;
    target.rp3 = null;
    target.rp1Et = null;
    target.rp2GetCode = null;
    target.rp2PhoneEt = null;
    target.rp2CodeEt = null;
    target.rp3NewEt = null;
    target.rp3VeEt = null;
    target.next = null;
  }
}
