/*
 * Login screen. onCreate fills the fields from the "username" and "password" preferences and wires
 * the buttons to login and to the register, account-register and password-reset screens. login
 * checks the input, then hands the credentials, the remember flag and a LoginCallback to
 * LoginRequester.
 */
package drametix.bjkyzh.yxpt.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.net.LoginRequester;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

/**
 * Log in with phone (or account) and password; "记住密码" keeps them for the next visit.
 * Also the way to the phone and user-name registrations and the password reset.
 */
public class LoginActivity extends BaseActivity {
    Activity self;
    private EditText phone;
    private EditText password;
    private CheckBox remember;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        self = this;
        ((TextView) findViewById(R.id.title_tv)).setText("登录");
        phone = findViewById(R.id.login_phone);
        password = findViewById(R.id.login_password);
        remember = findViewById(R.id.login_remember);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Missing preferences fill the fields with "", so a first visit starts blank.
        phone.setText(pref.getString("username", ""));
        password.setText(pref.getString("password", ""));
        // The box starts checked whenever a "password" key exists, even if its stored value is
        // empty.
        remember.setChecked(pref.contains("password"));
        findViewById(R.id.title_close).setOnClickListener(v -> finish());
        findViewById(R.id.login_btn).setOnClickListener(v -> login());
        findViewById(R.id.login_register).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
        findViewById(R.id.login_account_register).setOnClickListener(v -> startActivity(new Intent(this, AccountRgActivity.class)));
        findViewById(R.id.login_forget).setOnClickListener(v -> startActivity(new Intent(this, RetrievePwActivity.class)));
        LoadingUtil.setLoading(this, false);
    }

    private void login() {
        // Both values are trimmed, so input made only of spaces counts as empty and is refused
        // below.
        String user = phone.getText().toString().trim();
        String pwd = password.getText().toString().trim();
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
            ToastUtil.show(this, "账号和密码不能为空");
            return;
        }
        // A new LoginRequester is created for each attempt. The remember choice is passed on with
        // the credentials; this screen itself writes nothing to preferences.
        new LoginRequester().login(this, user, pwd, remember.isChecked(), new LoginCallback(this));
    }
}
