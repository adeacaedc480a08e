/*
 * Screen for topping up the account balance with WeChat Pay or Alipay. Two checkbox rows act as a
 * radio pair that sets payType, and the pay button routes the entered amount by that type. Alipay
 * opens a web payment page in WebViewActivity and waits for its result in onActivityResult. That
 * result then leads to a server query for the order, handled by PayResultCallback. WeChat first
 * checks that the client is installed, then posts the amount to the server, and PayCallback
 * handles the reply.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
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

import com.allen.library.SuperTextView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.adapter.PayAdapater;
import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

public class MyPayActivity extends BaseActivity {
    /**
     * Ties the web payment started in openWebPay to the result handled in onActivityResult.
     */
    private static final int REQUEST_CODE_PAY = 1;

    @BindView(R.id.title_tv)
    TextView titlebarTitle;
    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.tv_zfb)
    SuperTextView alipay;
    @BindView(R.id.tv_wx)
    SuperTextView wxpay;
    @BindView(R.id.bottom_button)
    Button btnPay;
    @BindView(R.id.pay_money)
    EditText money;
    PayAdapater payAdapter;


    /**
     * Holds the order id returned by the payment page. It starts as "" so the server query never
     * receives null.
     */
    private String orderId = "";

    String userId, userName;
    private String amount;
    /**
     * Kept as the Context for lambdas and toasts inside the listeners.
     */
    MyPayActivity activity;
    public SharedPreferences prefs;

    /**
     * Defaults to 1, which matches the WeChat row being checked in setupViews.
     */
    private int payType = 1;// 1微信 2支付宝

    IWXAPI wxApi;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.act_pay);
        ButterKnife.bind(this);
        setupViews();
        LoadingUtil.show(this, false);
    }


    private void setupViews() {
        // User id and phone number come from the default preferences and fall back to "" when
        // absent.
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        btnPay.setText("立即充值");
        close.setOnClickListener(arg0 -> finish());
        titlebarTitle.setText("账户充值");
        // Starts with WeChat selected so the checkbox agrees with the initial payType of 1.
        wxpay.setCbChecked(true);
        userId = prefs.getString(ApiUrls.userIdKey, "");
        userName = prefs.getString(ApiUrls.phoneNumKey, "");

        // Both branches do the same thing: clearing both boxes and checking Alipay makes a tap
        // always select it.
        alipay.setOnSuperTextViewClickListener((SuperTextView.OnSuperTextViewClickListener) v -> {
            if (alipay.getCbisChecked()) {
                hideRadioButton();
                alipay.setCbChecked(true);
                payType = 2;
            } else {
                hideRadioButton();
                alipay.setCbChecked(true);
                payType = 2;
            }
        }).setCheckBoxCheckedChangeListener((SuperTextView.OnCheckBoxCheckedChangeListener) (buttonView, isChecked) -> {
            if (isChecked) {
                hideRadioButton();
                alipay.setCbChecked(true);
                payType = 2;
            }
        });
        wxpay.setOnSuperTextViewClickListener((SuperTextView.OnSuperTextViewClickListener) v -> {
            if (wxpay.getCbisChecked()) {
                hideRadioButton();
                wxpay.setCbChecked(true);
                payType = 1;
            } else {
                hideRadioButton();
                wxpay.setCbChecked(true);
                payType = 1;
            }
        }).setCheckBoxCheckedChangeListener((SuperTextView.OnCheckBoxCheckedChangeListener) (buttonView, isChecked) -> {
            if (isChecked) {
                hideRadioButton();
                wxpay.setCbChecked(true);
                payType = 1;
            }
        });

        // The amount is read and trimmed at tap time, so edits up to the tap count.
        btnPay.setOnClickListener(arg0 -> {
            amount = money.getText().toString().trim();
            if (payType == 2) {// ali pay
                // Rejects an empty field or exactly "0" before any payment starts.
                if (amount == null || amount.equals("") || amount.equals("0")) {
                    ToastUtil.show(activity, "支付金额不能为空！");
                } else {
                    openWebPay(userId, userName, amount);
                }
            } else if (payType == 1) {// wx pay
                // The WeChat API object is created and registered on each tap, before the install
                // check.
                wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                if (!wxApi.isWXAppInstalled()) {
                    Toast.makeText(activity, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    if (amount == null || amount.equals("") || amount.equals("0")) {
                        ToastUtil.show(activity, "支付金额不能为空！");
                    } else {
                        // Checked in this order: client installed first, then the amount.
                        requestWxPay(userId, userName, amount);
                    }
                }
            }
        });


    }


    /**
     * Clears both rows so the caller can then check exactly one.
     */
    public void hideRadioButton() {
        alipay.setCbChecked(false);
        wxpay.setCbChecked(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // ali pay
        if (requestCode == REQUEST_CODE_PAY && resultCode == 1) {
            orderId = data.getStringExtra("oid");
            if (orderId == null) {
                orderId = "";
            }
            // Asks the server for the result of the order id that the payment page returned.
            OkHttpUtils.post().url("https://www.portal.example/?ct=h5apppay&ac=sdk_pay").addParams("oid", orderId)
                    .build()
                    .execute(new PayResultCallback(this));
        }
    }

    /**
     * PayCallback receives the server's reply to this order request.
     */
    void requestWxPay(String userId, String userName, String money) {
        OkHttpUtils.post().url("https://www.portal.example/pay/app/wx.php?")
                .addParams("user_id", userId)
                .addParams("user_name", userName)
                .addParams("money", money)
                .build()
                .execute(new PayCallback(this));
    }

    void openWebPay(String userId, String userName, String money) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // Built by string joining. For example, uid 42 and money 10 give a URL ending in
        // "&uid=42&money=10".
        intent.putExtra("url", "https://www.portal.example/?ct=h5apppay&uid=" + userId + "&money=" + money);
        // Started for a result so the page's outcome comes back to onActivityResult with
        // REQUEST_CODE_PAY.
        startActivityForResult(intent, REQUEST_CODE_PAY);
    }

}
