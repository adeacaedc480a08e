/*
 * Checks the user's current phone number with an SMS code before removing it. The intent supplies
 * uid and phone. The phone is shown read-only in red. One button requests a code, and "下一步" posts
 * uid, phone, code and session id to the removal endpoint, handled by UnBindPhoneResultCallback.
 * The code-request reply goes to UnBindPhoneCodeCallback, which receives this activity. Submission
 * is refused while sessionId is still null.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

public class UnBindPhoneNumActivity extends BaseActivity {

    @BindView(R.id.bind_phone_code)
    Button btnYzm;
    @BindView(R.id.bind_phone_phone)
    EditText etPhoneNum;
    @BindView(R.id.bind_phone_done)
    Button btnSuccess;
    @BindView(R.id.bind_phone_code_et)
    EditText etYzm;

    @BindView(R.id.title_back)
    ImageView close;
    @BindView(R.id.title_close)
    LinearLayout titlebarClose;
    @BindView(R.id.title_tv)
    TextView titlebarTitle;

    /**
     * Created in onCreate and not started here. Once started, it locks the resend button for the
     * countdown.
     */
    CodeCountDownTimer countDownTimer;
    /**
     * Holds this activity so the click lambdas have a Context for toasts.
     */
    UnBindPhoneNumActivity activity;

    String phone;
    String pendingPhone;
    /**
     * Starts null. The submit handler treats null as "no code requested yet".
     */
    String sessionId = null;
    String code = null;
    String uid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.act_bindphonenum);
        ButterKnife.bind(this);
        // 60000 ms in total with 1000 ms ticks, so the button counts down roughly 60 to 0 seconds.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
        LoadingUtil.setLoading(this, false);
        Intent intent = getIntent();
        if (intent != null) {
            uid = intent.getStringExtra("uid");
            // Both are null if the intent lacks them. The null phone would then be shown and sent
            // as it is.
            phone = intent.getStringExtra("phone");
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before teardown so no later tick or finish touches the views of a destroyed
        // activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void initViews() {
        close.setOnClickListener(view -> finish());
        // Both focus flags are turned off so the displayed number cannot be edited. The code
        // always uses the intent's phone, not this field's text.
        etPhoneNum.setFocusable(false);
        etPhoneNum.setFocusableInTouchMode(false);
        titlebarTitle.setText("验证手机号");
        btnSuccess.setText("下一步");
        // The number is wrapped in a font tag and rendered through Html.fromHtml so it shows in
        // red.
        String string = "<font color='#FF0000'>" + phone + "</font>";
        etPhoneNum.setText(Html.fromHtml(string));
        btnYzm.setOnClickListener(view -> sendVerifyCode(phone));
        btnSuccess.setOnClickListener(view -> {
            // Trimmed first, so input that is only spaces counts as empty and triggers the
            // "请填写验证码" toast.
            code = etYzm.getText().toString().trim();
            if (code.isEmpty()) {
                ToastUtil.show(activity, "请填写验证码");
            } else {
                if (sessionId != null) {
                    unbindPhone(phone, uid, code, sessionId);
                } else {
                    ToastUtil.show(activity, "重新获取验证码");
                }
            }

        });
    }

    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick greys the button and makes it unclickable. onFinish restores both.
            btnYzm.setBackgroundColor(Color.parseColor("#B6B6D8"));
            btnYzm.setClickable(false);
            // Integer division floors the remaining time. For example, 59400 ms shows "(59)
            // 秒后可重新发送".
            btnYzm.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }

        @Override
        public void onFinish() {
            btnYzm.setText("重新获取验证码");
            btnYzm.setClickable(true);
            btnYzm.setBackgroundColor(Color.parseColor("#e1e1e1"));
        }
    }

    private void sendVerifyCode(String phone) {
        // The phone is also added as a POST form parameter, on top of the query string.
        OkHttpUtils.post().url("https://api.service.example/?ct=azlogin&ac=re_code&type=2&phone=")
                .addParams("phone", phone)
                .build()
                .execute(new UnBindPhoneCodeCallback(this));
    }

    public void unbindPhone(String phone, String uid, String code, String sessionId) {
        // The uid is passed on to the result callback, because the response handling needs it
        // again.
        OkHttpUtils.post()
                .url("https://api.service.example/?ct=azlogin&ac=del_phone&uid=")
                .addParams("uid", uid)
                .addParams("phone", phone)
                .addParams("code", code)
                .addParams("sessionid", sessionId)
                .build().execute(new UnBindPhoneResultCallback(this, uid));
    }
}
