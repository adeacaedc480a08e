/*
 * Lets a user submit a real name and ID card number for the account id passed in the "uid" extra.
 * On submit the loading indicator is shown, then IdCardValidator checks the trimmed ID. A result
 * of 0 posts name, ID and idcard_verify "1" to the edit_user endpoint, with RealNameCallback
 * handling the reply. Any other result shows a toast and hides the indicator again.
 */
package drametix.bjkyzh.yxpt.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.util.ToastUtil2;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.IdCardValidator;

public class RealNameActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView tvTitle;

    @BindView(R.id.real_name)
    TextView realName;

    @BindView(R.id.id_card)
    TextView idCard;

    @BindView(R.id.commit)
    TextView commit;

    @BindView(R.id.title_close)
    LinearLayout titleClose;

    private void initView() {

        titleClose.setOnClickListener(v -> finish());
        // Read once and captured by the submit handler, so every submission uses the uid the
        // screen was opened with.
        String uid = getIntent().getStringExtra("uid");

        tvTitle.setText(R.string.real_name);

        commit.setOnClickListener(v -> {
            // Shown before validation, so the failure branch below must turn it off again.
            LoadingUtil.setLoading(this, true);

            IdCardValidator idCardValidator = new IdCardValidator(idCard.getText().toString().trim());
            // Only a validate() result of 0 counts as a valid ID; any other value takes the error
            // branch.
            if (idCardValidator.validate() == 0) {
                OkHttpUtils.post().url("https://www.gameshop.example/?ct=azlogin&ac=edit_user")
                        .addParams("uid", uid)
                        .addParams("name", realName.getText().toString().trim())
                        .addParams("idcard", idCard.getText().toString().trim())
                        .addParams("idcard_verify", "1")
                        .build()
                        .execute(new RealNameCallback(this));
            } else {
                ToastUtil2.show("请输入正确的身份信息");
                LoadingUtil.setLoading(this, false);
            }

        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_realname);
        ButterKnife.bind(this);

        // Makes sure no loading indicator is showing when the screen opens.
        LoadingUtil.setLoading(this, false);

        initView();
    }

}
