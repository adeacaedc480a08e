/*
 * Collects a feedback message and a contact entry from the user and posts them, with the stored
 * user id, to the server. onCreate inflates the layout, binds the views, hides the loading
 * indicator and wires the buttons. The submit button reads the trimmed inputs and the user id,
 * shows loading and hands them to submitFeedback. That method either rejects empty content or
 * sends a POST whose response goes to FeedbackCallback.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.ui.CustomEditText;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

public class FeedbackActivity extends BaseActivity {

	@BindView(R.id.title_close)
	LinearLayout close;
	@BindView(R.id.title_tv)
	TextView titlebarTitle;
	@BindView(R.id.feed_edit)
	CustomEditText feedEdit;
	@BindView(R.id.feed_userphone)
	EditText feedUserphone;
	@BindView(R.id.btn_togo)
	Button btnTogo;
	FeedbackActivity activity;
	public SharedPreferences preferences;
	String content;
	String phone;
	String userId;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.act_feedback);
		// Binding must come after setContentView, because views are looked up in the inflated
		// layout, and before initViews, which uses the bound fields.
		ButterKnife.bind(this);
		LoadingUtil.setLoading(this, false);
		initViews();
	}

	private void initViews() {
		preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		titlebarTitle.setText("意见反馈");
		close.setOnClickListener(v -> FeedbackActivity.this.finish());
		btnTogo.setOnClickListener(v -> {
			// Loading is shown before any validation; the empty-content path in submitFeedback
			// turns it off again.
			LoadingUtil.setLoading(this, true);
			content = feedEdit.getText()
					.toString()
					.trim();
			phone = feedUserphone.getText()
					.toString()
					.trim();
			// When no user id has been stored, this is the empty string and it is sent as is.
			userId = preferences.getString(ApiUrls.userIdKey, "");
			submitFeedback(phone, content, userId);
		});

	}


	private void submitFeedback(String phone, String content, String userId) {
		// The inputs were trimmed, so whitespace-only text such as "   " arrives here as "" and is
		// rejected without a request.
		if (content.equals("")) {
			Toast.makeText(activity, "请输入反馈内容", Toast.LENGTH_SHORT)
					.show();
			LoadingUtil.setLoading(activity, false);
			return;
		}
		OkHttpUtils.post()
				.url("https://www.appserver.example/?ct=azlogin&ac=feedback")
				.addParams("way", phone)
				.addParams("contents", content)
				.addParams("uid", userId)
				.build()
				.execute(new FeedbackCallback(this));
	}

}
