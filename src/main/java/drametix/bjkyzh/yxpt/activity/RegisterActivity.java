/*
 * Runs the phone-number registration screen. After ButterKnife binds the views, setUpViews wires
 * three controls: a password show/hide toggle, a button that posts the typed phone number to
 * request a verification code, and a submit button that checks phone, code and password before
 * posting the registration. The registration carries the phone, password, the sessionId field, the
 * code and a member id read from the default SharedPreferences. Both requests pass their responses
 * to callback objects that are given this activity. RegisterCountDown greys out and disables the
 * code button with a seconds countdown, then restores it.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.PhoneUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

public class RegisterActivity extends BaseActivity{
    /**
     * Created once in onCreate with a 60,000 ms span and a 1,000 ms tick. It only changes btnYzm's
     * colour, label and clickability.
     */
    RegisterCountDown countDown;
    @BindView(R.id.title_tv)
    TextView titlebarTitle;
    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.login_user_name)
    EditText loginUserName;
    @BindView(R.id.btn_yzm)
    TextView btnYzm;
    @BindView(R.id.reg_pawd_icon)
    ImageView regPawdIcon;
    @BindView(R.id.reg_pawd)
    EditText regPawd;
    @BindView(R.id.rl_reg_pswd)
    RelativeLayout rlRegPswd;
    @BindView(R.id.btn_success)
    Button btnSuccess;
    @BindView(R.id.reg_code)
    EditText regCode;
    /**
     * Sent as the sessionid parameter, with whatever value the field holds at the moment submit is
     * tapped.
     */
    String sessionId;
    public SharedPreferences preferences;
    String phone ;
    String password;
    RegisterActivity activity;
    /**
     * Parity flag for the password eye icon. An odd value means the next tap reveals the text; an
     * even value means it masks it again.
     */
    private int pwToggleCount;
    String verifyCode, userId, inviteCode;
    private String code;
    /**
     * Read in setUpViews and sent as member_id. It is the string "0" when nothing is stored under
     * ApiUrls.subKey.
     */
    private String memberId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.act_newregister);
        // Binding must come before setUpViews, which dereferences the bound view fields straight
        // away. In the other order the first listener setup would throw a NullPointerException.
        ButterKnife.bind(this);
        LoadingUtil.init(this,false);
        setUpViews();
        // 60 * 1000 = 60,000 ms in 1,000 ms steps. Once the timer is started, the label counts
        // whole seconds down from about 60.
        countDown = new RegisterCountDown(60 * 1000, 1000);
    }



    private void setUpViews(){
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        memberId = preferences.getString(ApiUrls.subKey,"0");
        pwToggleCount = 1;
        regPawdIcon.setOnClickListener( v -> {
            // The count starts at 1, so the first tap sees an odd count and shows the password in
            // plain text (count becomes 2). The second tap sees 2 and masks it again (count
            // becomes 3), and so on.
            if (pwToggleCount % 2 == 1){
                regPawd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                regPawdIcon.setImageDrawable(getResources().getDrawable(R.drawable.show_pw));
                pwToggleCount ++;
            }else {
                regPawd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                regPawdIcon.setImageDrawable(getResources().getDrawable(R.drawable.show_pw_no));
                pwToggleCount ++;
            }
        });
        this.close.setOnClickListener(v-> finish());
        titlebarTitle.setText("手机号注册");
        // Only trims the phone number before sending. Unlike submit, no format check is made here,
        // so the request carries whatever was typed.
        btnYzm.setOnClickListener((view) ->{
            phone = loginUserName.getText().toString().trim();
            sendVerifyCode(phone);
        });
        btnSuccess.setOnClickListener(view -> {
            phone   = loginUserName.getText().toString().trim();
            password= regPawd.getText().toString().trim();
            code =  regCode.getText().toString().trim();
            // Checks run in a fixed order: phone format, non-empty code, then the password rule.
            // The first check that fails shows its toast and nothing is sent.
            if (PhoneUtil.isPhoneNumber(phone)) {
                if (code != null && !code.isEmpty()) {
                    if (phone != null) {
                        if (password != null) {
                            // The failure message tells the user the password needs 6 to 16
                            // characters with digits and letters. The actual test is whatever
                            // PhoneUtil.isValidPassword applies.
                            if (PhoneUtil.isValidPassword(password)){
                                submitRegistration(phone,password,sessionId,code);
                            }else {
                                ToastUtil.show(activity,"请输入正确密码（6-16位包含数字与字母）");
                            }
                        }else{
                            ToastUtil.show(activity,"请输入密码");
                        }
                    }else {
                        ToastUtil.show(activity,"请输入手机号");
                    }
                }else{
                    ToastUtil.show(activity,"验证码不能为空！");
                }
            }else {
                ToastUtil.show(activity,"手机号码格式错误");
            }

        });
    }


    private void sendVerifyCode(String phone){
        // Posts the phone as a form field. The response goes to a RegisterCodeCallback holding
        // this activity.
        OkHttpUtils.post()
                .url("https://www.game-portal.example/?ct=azregister&ac=code&phone=")
                .addParams("phone",phone)
                .build()
                .execute(new RegisterCodeCallback(this));
    }

    private void submitRegistration(String phone,String pwd,String sessionid,String code ){
        // memberId is sent even when it is the default "0", so every registration request carries
        // a member_id field.
        OkHttpUtils.post()
                .url("https://www.game-portal.example/?ct=azregister&phone=")
                .addParams("phone", phone)
                .addParams("passwd",pwd)
                .addParams("sessionid",sessionid)
                .addParams("code",code)
                .addParams("member_id",memberId)
                .build()
                .execute(new RegisterCallback(this));
    }

    class RegisterCountDown extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public RegisterCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the seconds, so 42,700 ms remaining shows "(42)". Every tick
            // also keeps the button grey and unclickable.
            btnYzm.setTextColor(getResources().getColor(R.color.retrieve_pw_choose_no));
            btnYzm.setClickable(false);
            btnYzm.setText("(" + (millisUntilFinished / 1000) + ") 秒后可重新发送");
        }

        @Override
        public void onFinish() {
            // Restores the normal colour, changes the label to ask for a new code, and makes the
            // button tappable again.
            btnYzm.setTextColor(getResources().getColor(R.color.retrieve_pw_choose));
            btnYzm.setText("重新获取验证码");
            btnYzm.setClickable(true);
        }
    }

}
