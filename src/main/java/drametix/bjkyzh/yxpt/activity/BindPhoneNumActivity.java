/*
 * Binds a phone number to the user id passed in the Intent, in two requests. The code button
 * checks the number format and posts it with the Intent's type to bind_code through
 * BindCodeCallback. The done button posts phone, code, uid, type and sessionId to bind_phone
 * through BindPhoneCallback. bindPhone sends the phone field captured when the code was requested,
 * not the current text. SmsCountDownTimer drives the code button's countdown label and whether it
 * can be clicked.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.PhoneUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

public class BindPhoneNumActivity extends BaseActivity {
    String uid;
    String phone;
    String code;
    String type;
    String cachedCode = null;
    /**
     * Starts null, and the done button refuses to call bindPhone while it is still null, asking
     * the user to request a new code.
     */
    String sessionId = null;
    String codeReply;
    @BindView(R.id.bind_phone_phone)
    EditText etPhoneNum;
    @BindView(R.id.bind_phone_code_et)
    EditText etYzm;
    @BindView(R.id.bind_phone_code)
    Button btnYzm;
    @BindView(R.id.bind_phone_done)
    Button btnSuccess;
    @BindView(R.id.title_tv)
    TextView titlebarTitle;
    @BindView(R.id.title_close)
    LinearLayout close;

    /**
     * Sixty-second countdown with one-second ticks, created in onCreate and cancelled in onDestroy
     * so no tick touches the button after the activity is gone.
     */
    SmsCountDownTimer timer;
    BindPhoneNumActivity self;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        setContentView(R.layout.act_bindphonenum);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, self.getResources().getColor(R.color.colorPrimary));
        timer = new SmsCountDownTimer(1000* 60, 1000);
        initView();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    private void initView() {
        close.setOnClickListener(v -> { finish();});
        titlebarTitle.setText("绑定手机号");
        LoadingUtil.setLoading(this, false);
        Intent intent = getIntent();
        // uid and type stay null if no Intent is present. type is sent with both requests.
        if(intent != null) {
            uid = intent.getStringExtra("uid");
            type = intent.getStringExtra("type");
        }
            btnYzm.setOnClickListener(v -> {
                String number = etPhoneNum.getText().toString().trim();

                // Only a number that PhoneUtil accepts is stored in phone and sent; otherwise a
                // format-error toast shows.
                if(PhoneUtil.isPhoneNumber(number))
                {
                    if(number != null)
                    {
                        phone = number;
                        Log.d("12313", "initUI: "+ phone + "      " + type );
                        sendSmsCode(phone, type);
                    }else
                    {
                        ToastUtil.show(self, "手机号不允许为空");
                    }
                }else
                {
                    ToastUtil.show(self, "错误的手机格式");
                }

            });

        btnSuccess.setOnClickListener(v -> {
                code = etYzm.getText().toString().trim();

            // A code must be entered and a session id must exist before the bind request goes out.
            if(code != null && !code.isEmpty())
            {
                if(sessionId != null)
                {
                    bindPhone(uid, sessionId, phone, code);
                }else
                {
                    ToastUtil.show(self, "请重新获取验证码");
                }
            }else
            {
                ToastUtil.show(self, "验证码不允许为空");
            }
        });
    }




    private void sendSmsCode(String phone, String type)
    {
        OkHttpUtils.post().url("https://www.app-server.example/?ct=azlogin&ac=bind_code&phone=")
                .addParams("phone",phone)
                .addParams("type",type)
                .build().execute(new BindCodeCallback(this));
    }

    public void bindPhone(String uid, String sid, String phone, String code)
    {
        // Loading is switched on before the post. BindPhoneCallback also receives phone and uid.
        LoadingUtil.setLoading(this, true);
        OkHttpUtils.post().url("https://www.app-server.example/?ct=azlogin&ac=bind_phone&phone=")
                .addParams("phone",phone)
                .addParams("type",type)
                .addParams("code",code)
                .addParams("uid", uid).addParams("sessionid", sid)
                .build().execute(new BindPhoneCallback(this, phone, uid));
    }

    //JAVA 定时类
    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button becomes clickable again with a retry label and a
            // grey background.
            btnYzm.setText("重新获取验证码");
            btnYzm.setClickable(true);
            btnYzm.setBackgroundColor(Color.parseColor("#e1e1e1"));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button and shows whole seconds left. With 59999 ms remaining
            // it prints "(59)", because the integer division truncates.
            btnYzm.setBackgroundColor(Color.parseColor("#B6B6D8"));
            btnYzm.setClickable(false);
            btnYzm.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }
    }
}
