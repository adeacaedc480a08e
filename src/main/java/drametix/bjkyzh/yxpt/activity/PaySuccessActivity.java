/*
 * Shows a payment-success screen and chooses where to go next from the "pay_type" value saved in
 * the default shared preferences. The back key, the title close button and the success button all
 * call navigateAfterPay.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import drametix.bjkyzh.yxpt.MainActivity;
import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.bean.Flag;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.pay_success)
    Button success;
    private SharedPreferences preferences;
    private String payType;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navigateAfterPay();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        LoadingUtil.setLoading(this,false);
        ButterKnife.bind(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Read once at creation; an absent key yields an empty string, which falls into the final
        // branch of navigateAfterPay.
        payType = preferences.getString("pay_type","");
        close.setOnClickListener(view -> navigateAfterPay());
        success.setOnClickListener(view->navigateAfterPay());
    }

    public void navigateAfterPay() {
        // Type "0" opens AccountBalanceActivity. Type "1" returns to MainActivity with
        // Flag.Flag_ZX in the "flag" extra, and any other value returns to MainActivity with no
        // extra. Both MainActivity routes use FLAG_ACTIVITY_CLEAR_TOP, and every branch finishes
        // this screen.
        if (payType.equals("0")){
            startActivity(new Intent(PaySuccessActivity.this, AccountBalanceActivity.class));
            finish();
        }else if (payType.equals("1")){
            Intent i = new Intent(PaySuccessActivity.this,MainActivity.class);
            i.putExtra("flag",  Flag.Flag_ZX);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }else{
            Intent i = new Intent(PaySuccessActivity.this, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }
}
