/*
 * Shows the user's coin balance and links to a top-up screen. The user id comes from the default
 * shared preferences and is posted as "uid" to ApiUrls.payCoin. BalanceCallback, given this
 * activity, handles the response. The balance is requested once from init and again in onRestart,
 * so coming back from MyPayActivity reloads it. Both the close button and the back key go through
 * goToMain.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.MainActivity;
import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.bean.Flag;

public class AccountBalanceActivity extends BaseActivity {
    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_back)
    ImageView titlebarClose;
    @BindView(R.id.title_tv)
    TextView titlebarTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    /**
     * Self reference set in onCreate before init runs; init uses it as the Context for preferences
     * and intents.
     */
    AccountBalanceActivity activity;
    @BindView(R.id.icon_pay)
    ImageView iconPay;
    @BindView(R.id.go_to_pay)
    RelativeLayout goToPay;
    public SharedPreferences preferences;
    String uid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.act_accountbalance);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        close.setOnClickListener(view -> goToMain());
        titlebarTitle.setText("账户余额");

        goToPay.setOnClickListener(view -> {
            Intent intent = new Intent(activity, MyPayActivity.class);
            startActivity(intent);
        });
        // With no stored id the empty string is sent as the uid parameter.
        uid = preferences.getString(ApiUrls.userIdKey, "");
        loadBalance(uid);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the stopped activity comes back, for example after the pay screen
        // closes. By then uid was already set by init.
        loadBalance(uid);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first; goToMain still starts MainActivity with Flag_ME
        // afterwards.
        super.onBackPressed();
        goToMain();
    }

    private void loadBalance(String uid) {
        OkHttpUtils
                .post()
                .url(ApiUrls.payCoin)
                .addParams("uid", uid)
                .build()
                .execute(new BalanceCallback(this));
    }

    public void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("flag", Flag.Flag_ME);
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity in the
        // task and brings it to the front.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
