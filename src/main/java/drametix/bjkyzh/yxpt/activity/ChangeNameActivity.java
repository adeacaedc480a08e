/*
 * Lets the user edit a nickname. onCreate reads the current nickname and the user id from the
 * intent and shows the old name as the hint of the edit field. Each tap on the done button
 * switches on the loading indicator and posts uid and the typed text with OkHttpUtils. The
 * response goes to a NicknameChangeCallback built with this activity.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

public class ChangeNameActivity extends BaseActivity {

	public static final String TAG = "ChangeNameActivity";

	@BindView(R.id.title_close)
	LinearLayout titleBack;
	@BindView(R.id.title_tv)
	TextView titleTv;
	@BindView(R.id.user_data_name)
	EditText changeName;
	@BindView(R.id.change_name_done)
	Button done;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_changename);
		ButterKnife.bind(this);
		LoadingUtil.setLoading(this, false);

		titleTv.setText("修改昵称");
		titleBack.setOnClickListener(view -> finish());
		
		Intent intent = getIntent();
		String petName = intent.getStringExtra("petname");
		String uid = intent.getStringExtra("uid");
		Log.d(TAG, "onCreate: " + petName);
		// A hint shows only while the field is empty, so tapping done without typing posts an
		// empty pet_name.
		changeName.setHint(petName);

		
		// Each tap sends a new request built from the field's text at that moment, with uid
		// captured once from the intent.
		done.setOnClickListener(view -> {
            LoadingUtil.setLoading(this, true);
            OkHttpUtils.post().url("https://www.portal.example/?ct=azlogin&ac=edit_user")
                    .addParams("uid", uid)
                    .addParams("pet_name", changeName.getText().toString())
                    .build().execute(new NicknameChangeCallback(this));
        });
	}
}
