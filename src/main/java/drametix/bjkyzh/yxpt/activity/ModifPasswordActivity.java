/*
 * Password change screen bound with ButterKnife. The commit button checks the input and posts uid,
 * oldpasswd and passwd to loginPasswdEdit. ModifyPasswordCallback handles the reply.
 */
package drametix.bjkyzh.yxpt.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

/**
 * Changes the password of the user in the "uid" extra: the old one, then the new one twice.
 */
public class ModifPasswordActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.old_pw)
    EditText oldPw;
    @BindView(R.id.new_pw)
    EditText newPw;
    @BindView(R.id.ve_pw)
    EditText vePw;
    @BindView(R.id.mp_commit)
    Button mpCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_modifpassword);
        ButterKnife.bind(this);
        LoadingUtil.setLoading(this, false);
        // Read once here and captured by the click handler; it is null if the extra was not sent.
        String uid = getIntent().getStringExtra("uid");
        titleTv.setText("修改密码");
        titleClose.setOnClickListener(v -> finish());
        // Checks run in order: old or new password empty, then new and confirmation different.
        // Values are compared after trimming, so "abc " and "abc" count as equal.
        mpCommit.setOnClickListener(v -> {
            String oldPassword = oldPw.getText().toString().trim();
            String newPassword = newPw.getText().toString().trim();
            if (oldPassword.isEmpty() || newPassword.isEmpty()) {
                ToastUtil2.show("密码不能为空");
            } else if (!newPassword.equals(vePw.getText().toString().trim())) {
                ToastUtil2.show("两次输入的密码不一致");
            } else {
                // The confirmation is not sent; only the uid and the two trimmed passwords are
                // posted.
                OkHttpUtils.post().url(ApiUrls.loginPasswdEdit)
                        .addParams("uid", uid)
                        .addParams("oldpasswd", oldPassword)
                        .addParams("passwd", newPassword)
                        .build()
                        .execute(new ModifyPasswordCallback(this));
            }
        });
    }
}
