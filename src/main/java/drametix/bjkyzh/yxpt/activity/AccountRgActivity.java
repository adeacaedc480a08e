/*
 * Registers an account from a username and a password typed twice. init reads the member id from
 * the default shared preferences and wires two eye icons that show or mask the two password
 * fields. The submit button turns on a loading indicator, trims the three inputs and compares the
 * two passwords. If they match, register posts them with the member id and AccountRegCallback
 * handles the reply. If they differ, a toast is shown and the loading indicator is turned off
 * again.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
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
import drametix.bjkyzh.yxpt.util.ToastUtil;

public class AccountRgActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titlebarTitle;
    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.login_user_name)
    EditText loginUserName;
    @BindView(R.id.reg_pawd_icon)
    ImageView regPawdIcon;
    @BindView(R.id.reg_pawd_icon1)
    ImageView regPawdIcon1;
    @BindView(R.id.reg_pawd)
    EditText regPawd;
    @BindView(R.id.rl_reg_pswd)
    RelativeLayout rlRegPswd;
    @BindView(R.id.btn_success)
    Button btnSuccess;
    private String memberId;
    AccountRgActivity activity;
    @BindView(R.id.reg_code)
    EditText regCode;
    private String passwordAgain;
    public SharedPreferences preferences;
    private int pawdToggleCount;
    private int codeToggleCount;
    String message;
    String password;
    String emailAddress;
    String userId;
    String userName;
    String nickname;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.act_accountrg);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // When no value is stored under subKey, "0" is used and sent as member_id.
        memberId = preferences.getString(ApiUrls.subKey, "0");
        // an odd count shows the plain text on the next tap, an even count hides it again
        pawdToggleCount = 1;
        // A separate counter for the confirm field, so the two eye icons toggle independently.
        codeToggleCount = 1;
        regPawdIcon.setOnClickListener(v -> {
            // Trace: the count starts at 1, so the first tap is odd and shows plain text with the
            // show_pw icon, and the count becomes 2. The second tap is even and masks the field
            // again.
            if (pawdToggleCount % 2 == 1) {
                // HideReturnsTransformationMethod shows the typed characters, while
                // PasswordTransformationMethod replaces them with dots.
                regPawd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                regPawdIcon.setImageDrawable(getResources().getDrawable(R.drawable.show_pw));
                pawdToggleCount++;
            } else {
                regPawd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                regPawdIcon.setImageDrawable(getResources().getDrawable(R.drawable.show_pw_no));
                pawdToggleCount++;
            }
        });
        regPawdIcon1.setOnClickListener(v -> {
            // Same odd/even toggle as above, applied to the confirm field regCode and its own
            // icon.
            if (codeToggleCount % 2 == 1) {
                regCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                regPawdIcon1.setImageDrawable(getResources().getDrawable(R.drawable.show_pw));
                codeToggleCount++;
            } else {
                regCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                regPawdIcon1.setImageDrawable(getResources().getDrawable(R.drawable.show_pw_no));
                codeToggleCount++;
            }
        });
        close.setOnClickListener(view -> finish());
        titlebarTitle.setText("账号注册");
        // Starts with the indicator off; it is only turned on when the button is pressed.
        LoadingUtil.setLoading(activity, false);
        btnSuccess.setOnClickListener(view -> {
            // Turned on before validation. Only the mismatch branch below turns it off, so on a
            // match it stays on while the request runs.
            LoadingUtil.setLoading(activity, true);
            userName = loginUserName.getText().toString().trim();
            // Both passwords are trimmed before comparing, so "abc " and "abc" count as equal, and
            // the trimmed text is what gets sent.
            password = regPawd.getText().toString().trim();
            passwordAgain = regCode.getText().toString().trim();
            // Compares contents. Two empty fields also count as equal and go on to register.
            if (password.equals(passwordAgain)) {
                register(userName, password);
            } else {
                ToastUtil.show(activity, "两次输入的密码不一致");
                LoadingUtil.setLoading(activity, false);
            }
        });
    }

    /**
     * Posts user_name, passwd and member_id as form parameters. The reply goes to
     * AccountRegCallback built with this activity.
     */
    private void register(String username, String passwd) {
        OkHttpUtils
                .post()
                .url("https://www.game-platform.example/?ct=azregister&ac=usernamereg")
                .addParams("user_name", username)
                .addParams("passwd", passwd)
                .addParams("member_id", memberId)
                .build()
                .execute(new AccountRegCallback(this));
    }
}
