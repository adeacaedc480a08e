/*
 * Binds the views in UserDataActivity's layout to its annotated fields and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each id
 * under the given root and assigns it, throwing if a view is missing or has another type. unbind
 * sets every field and the target reference to null and may be called only once.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drametix.bjkyzh.yxpt.R;

public class UserDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private UserDataActivity target;

  @UiThread
  public UserDataActivity_ViewBinding(UserDataActivity target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDataActivity_ViewBinding(UserDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is absent or is not of the requested class, and
    // the quoted field name goes into that error message.
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.user_data_change_password, "field 'rlPassword'", RelativeLayout.class);
    target.userPet = Utils.findRequiredViewAsType(source, R.id.user_data_pet_name, "field 'userPet'", TextView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.user_data_log_out, "field 'btnLogout'", RelativeLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_data_name, "field 'userName'", TextView.class);
    target.userPhoneNum = Utils.findRequiredViewAsType(source, R.id.user_data_phone, "field 'userPhoneNum'", TextView.class);
    target.rlPhoneNum = Utils.findRequiredViewAsType(source, R.id.user_data_bind_phone, "field 'rlPhoneNum'", RelativeLayout.class);
    target.bindPhone = Utils.findRequiredViewAsType(source, R.id.user_data_bind_phone_tv, "field 'bindPhone'", TextView.class);
    target.changeName = Utils.findRequiredViewAsType(source, R.id.user_data_change_name, "field 'changeName'", RelativeLayout.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleBack'", LinearLayout.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.user_data_head, "field 'headIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.userGender = Utils.findRequiredViewAsType(source, R.id.user_data_gender, "field 'userGender'", TextView.class);
    target.userBirth = Utils.findRequiredViewAsType(source, R.id.user_data_birthday, "field 'userBirth'", TextView.class);
    target.userGenderSelect = Utils.findRequiredViewAsType(source, R.id.user_data_gender_select, "field 'userGenderSelect'", RelativeLayout.class);
    target.userBirthSelect = Utils.findRequiredViewAsType(source, R.id.user_data_birthday_select, "field 'userBirthSelect'", RelativeLayout.class);
    target.userCitySelect = Utils.findRequiredViewAsType(source, R.id.user_data_city_select, "field 'userCitySelect'", RelativeLayout.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_data_address, "field 'userAddress'", RelativeLayout.class);
    target.userCity = Utils.findRequiredViewAsType(source, R.id.user_data_city, "field 'userCity'", TextView.class);
    target.realNameSelect = Utils.findRequiredViewAsType(source, R.id.real_name_select, "field 'realNameSelect'", RelativeLayout.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
    target.rlChangeAva = Utils.findRequiredViewAsType(source, R.id.rl_change_ava, "field 'rlChangeAva'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is held in a local so that this.target can be cleared before the fields are.
    UserDataActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets each of the 21 bound fields to null so the activity no longer holds references to the
    // layout's views.
    target.rlPassword = null;
    target.userPet = null;
    target.btnLogout = null;
    target.userName = null;
    target.userPhoneNum = null;
    target.rlPhoneNum = null;
    target.bindPhone = null;
    target.changeName = null;
    target.titleBack = null;
    target.headIcon = null;
    target.tvTitle = null;
    target.userGender = null;
    target.userBirth = null;
    target.userGenderSelect = null;
    target.userBirthSelect = null;
    target.userCitySelect = null;
    target.userAddress = null;
    target.userCity = null;
    target.realNameSelect = null;
    target.realName = null;
    target.rlChangeAva = null;
  }
}
