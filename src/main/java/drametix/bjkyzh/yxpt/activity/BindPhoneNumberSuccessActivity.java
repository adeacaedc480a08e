/*
 * Shows the result of binding a phone number. onCreate reads a phone number and a user id from the
 * launching intent. It then stores the id in the default shared preferences, shows the number on
 * screen and arms a timer that runs BindSuccessRedirectTask after three seconds. The layout must
 * be set and the views bound before saveAndShowSuccess touches them. onDestroy cancels the timer,
 * so the task does not run after the screen is torn down.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Timer;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.config.Constants;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

public class BindPhoneNumberSuccessActivity extends BaseActivity {

    BindPhoneNumberSuccessActivity activity;
	private String phone ;
	private String uid ;
	SharedPreferences prefs;
	Timer timer;

	@BindView(R.id.title_close)
	LinearLayout titlebarClose;
	@BindView(R.id.title_tv)
	TextView titlebarTitle;
	@BindView(R.id.icon_success) ImageView iconSuccess;
	@BindView(R.id.tv_success) TextView tvSuccess;
	@BindView(R.id.tv_phone_success) TextView tvPhoneSuccess;
	@BindView(R.id.phonenumber) TextView phonenumber;

	/**
	 * Needs activity set and the views bound first; phone and uid are null when the intent lacked
	 * those extras, and the null id is stored as is.
	 */
	private void saveAndShowSuccess() {
		// 保存 userid
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(Constants.userIdKey);
		editor.putString(Constants.userIdKey, uid);
		// apply updates the in-memory preferences at once and writes them to disk in the
		// background.
		editor.apply();

		titlebarTitle.setText("绑定成功");
		phonenumber.setText(phone);

		timer = new Timer();
		// The Timer runs the task once, 3000 ms from now, on the timer's own background thread
		// rather than the main thread.
		timer.schedule(new BindSuccessRedirectTask(this), 3000);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        activity = this;
		setContentView(R.layout.act_bindphonenum_success);
		ButterKnife.bind(this);
		LoadingUtil.setLoading(this, false);

		Intent intent = getIntent();
		if (intent != null)  {
			this.phone = intent.getStringExtra("phone");
			this.uid = intent.getStringExtra("uid");
		}
		saveAndShowSuccess();
	}

	@Override
	protected void onDestroy() {
		// Cancelling drops the pending task if the screen closes within the three seconds.
		timer.cancel();
		super.onDestroy();
	}
}
