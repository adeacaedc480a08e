/*
 * Shows a purchase screen for one account listing and pays for it by one of three methods. On
 * create it reads the listing id from the intent, posts it to the order endpoint, and fills the
 * title, introduction, game name, price and image from the returned DealProduct, keeping the price
 * for later requests. Three SuperTextView checkboxes act as a single-choice group that sets
 * paytype. The pay button re-reads the stored user id and opens the login screen when it is empty.
 * Otherwise it dispatches on paytype: a direct platform-currency order, a WeChat prepay request
 * handed to the WeChat SDK, or an Alipay order whose returned data is run through AlipayPayTask.
 */
package drametix.bjkyzh.yxpt.deal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.MainActivity;
import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.LoginActivity;
import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.bean.Flag;
import drametix.bjkyzh.yxpt.pay.AlipayPayTask;
import drametix.bjkyzh.yxpt.deal.bean.DealProduct;
import drametix.bjkyzh.yxpt.listener.IPayListener;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

import okhttp3.Call;

import com.alibaba.fastjson.JSON;

public class SettleActivity extends AppCompatActivity {
    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView tv;
    @BindView(R.id.bottom_button)
    Button bottomBt;
    @BindView(R.id.act_settle_alipay)
    SuperTextView alipay;
    @BindView(R.id.act_settle_wxpay)
    SuperTextView wxpay;
    @BindView(R.id.act_settle_ptb)
    SuperTextView ptb;
    @BindView(R.id.frag_deallist_title)
    TextView title;
    @BindView(R.id.frag_deallist_content)
    TextView content;
    @BindView(R.id.frag_deallist_gname)
    TextView gName;
    @BindView(R.id.frag_dealist_money)
    TextView money;
    @BindView(R.id.frag_dealist_icon)
    ImageView image;

    /**
     * Listing id from the intent extra "id"; it is sent as "id" for the detail request and as
     * "goods_id" in every payment request.
     */
    private String id;
    private SharedPreferences sp;
    /**
     * Set only when the detail response succeeds, as the raw string the server returned, and sent
     * back unchanged as "money" by all three payment paths.
     */
    private String price;
    /**
     * User id from the default preferences under ApiUrls.userIdKey; an empty string means nobody
     * is logged in.
     */
    private String uid;
    // 支付方式：0 平台币，1 微信，2 支付宝
    private int paytype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settle);
        // Binding must come before initView, which uses the bound views; initView must come before
        // initData, because it sets the id that initData posts.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Loads the listing; the callback writes straight into the bound views.
     */
    private void initData() {
        OkHttpUtils.post()
                .url("https://www.trade-portal.example/?ct=aztrade&ac=ordergame")
                .addParams("id",id)
                .build()
                .execute(new StringCallback() {
                    // On a failed request the views keep their layout contents and price stays
                    // unset.
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Map<String, String> m = JsonUtil.parseMap(s);
                        // Only code "1" is handled; any other code leaves the screen unfilled.
                        if (m.get("code").equals("1")){
                            // The "result" entry holds the listing as a JSON string, parsed with
                            // fastjson into DealProduct.
                            DealProduct item= JSON.parseObject(m.get("result"),DealProduct.class);
                            title.setText(item.getName());
                            content.setText("账号简介："+item.getIntroduction());
                            gName.setText(item.getGname());
                            money.setText("￥"+item.getMoney());
                            price=item.getMoney();
                            Glide.with(SettleActivity.this)
                                    .load(item.getImages())
                                    .into(image);
                        }
                    }
                });
    }

    private void initView() {
        id=getIntent().getStringExtra("id");
        sp= PreferenceManager.getDefaultSharedPreferences(this);
        uid=sp.getString(ApiUrls.userIdKey,"");
        close.setOnClickListener(v -> finish());
        tv.setText("购买账号");
        bottomBt.setText("立即支付");
        bottomBt.setOnClickListener(v -> {
            // Re-read on every tap so a login completed after the screen opened is picked up.
            uid = sp.getString(ApiUrls.userIdKey, "");
            if (uid.equals("")) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
             // Platform currency: payorder with type "0" settles the purchase in one request, with
             // no third-party app.
             if (paytype==0){
                OkHttpUtils.post()
                        .url("https://www.trade-portal.example/?ct=aztrade&ac=payorder")
                        .addParams("suid", uid)
                        .addParams("money", price)
                        .addParams("goods_id", id)
                        .addParams("type", "0")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int i) {

                            }

                            @Override
                            public void onResponse(String s, int i) {
                                Map<String, String> m = JsonUtil.parseMap(s);
                                // On success both this screen and the detail screen reached
                                // through DealXqActivity.instance are closed.
                                if (m.get("code").equals("1")){
                                    Toast.makeText(SettleActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                                    SettleActivity.this.finish();
                                    DealXqActivity.instance.finish();
                                }else {
                                    // On failure the server's "result" text is shown as the
                                    // message.
                                    Toast.makeText(SettleActivity.this, m.get("result"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }else if (paytype==2) {
                 alipayGo();
             }else if (paytype==1){
                 weChatGo();
             }

        });
        // Both branches do the same thing, so a row tap always selects Alipay: clear all three,
        // re-check this one, set paytype 2.
        alipay.setOnSuperTextViewClickListener(view -> {
            if (alipay.getCbisChecked()) {
                hideRadioButton();
                alipay.setCbChecked(true);
                paytype=2;
            } else {
                hideRadioButton();
                alipay.setCbChecked(true);
                paytype=2;
            }
        }).setCheckBoxCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                hideRadioButton();
                alipay.setCbChecked(true);
                paytype=2;
            }
        });
        // Same pattern as Alipay, with paytype 1.
        wxpay.setOnSuperTextViewClickListener(view -> {
            if (wxpay.getCbisChecked()) {
                hideRadioButton();
                wxpay.setCbChecked(true);
                paytype=1;
            } else {
                hideRadioButton();
                wxpay.setCbChecked(true);
                paytype=1;
            }
        }).setCheckBoxCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                hideRadioButton();
                wxpay.setCbChecked(true);
                paytype=1;
            }
        });
        // Same pattern again, with paytype 0.
        ptb.setOnSuperTextViewClickListener(view -> {
            if (ptb.getCbisChecked()) {
                hideRadioButton();
                ptb.setCbChecked(true);
                paytype=0;
            } else {
                hideRadioButton();
                ptb.setCbChecked(true);
                paytype=0;
            }
        }).setCheckBoxCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                hideRadioButton();
                ptb.setCbChecked(true);
                paytype=0;
            }
        });

    }
    /**
     * Asks the server for signed WeChat prepay fields and passes them to the WeChat SDK; this
     * method never sees the payment outcome.
     */
    private void weChatGo() {
        final String wechat_appid = "YOUR_WECHAT_APP_ID";
        // The final argument asks the SDK to check the app signature; registerApp must run before
        // sendReq.
        final IWXAPI mApi = WXAPIFactory.createWXAPI(SettleActivity.this, wechat_appid, true);
        mApi.registerApp(wechat_appid);
        // 判断是否装有微信
        if (!mApi.isWXAppInstalled()) {
            Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {

            OkHttpUtils.post()
                    .url("https://www.trade-portal.example/pay/trade/wx.php?")
                    .addParams("suid", uid)
                    .addParams("money", price)
                    .addParams("goods_id", id)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {

                        }

                        @Override
                        public void onResponse(String s, int i) {
                            Map<String, String> map = JsonUtil.parseMap(s);
                            // The server reports failure through an "error" key; when it is
                            // absent, the response is taken as the prepay fields.
                            if (map.get("error") != null) {
                                Toast.makeText(SettleActivity.this, map.get("error"), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Each response key maps one-to-one onto a PayReq field.
                            PayReq req = new PayReq();
                            req.appId = map.get("appid");
                            req.partnerId = map.get("partnerid");
                            req.prepayId = map.get("prepayid");
                            req.packageValue = map.get("package");
                            req.nonceStr = map.get("noncestr");
                            req.timeStamp = map.get("timestamp");
                            req.sign = map.get("sign");
                            mApi.sendReq(req);
                            // Records "pay_type" = "1" in the default preferences; nothing in this
                            // class reads it back.
                            sp.edit().putString("pay_type","1").apply();
                            Log.e("微信", "onResponse: "+req.toString());
                        }
                    });


        }
    }
    /**
     * Requests an Alipay order string from the server and runs it through AlipayPayTask, which
     * reports back through IPayListener.
     */
    private void alipayGo() {
        OkHttpUtils.post()
                .url("https://www.trade-portal.example/pay/trade/alipay.php")
                .addParams("suid", uid)
                .addParams("money", price)
                .addParams("goods_id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtil.show(SettleActivity.this, "网络连接失败");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Map<String, String> map = JsonUtil.parseMap(s);
                        Log.e("返回---------", s);
                        if (map.get("error") != null) {
                            Toast.makeText(SettleActivity.this, map.get("error"), Toast.LENGTH_SHORT).show();
                        } else {
                            // The "data" entry is passed as the task's single parameter.
                            String DATA = map.get("data");
                            new AlipayPayTask(SettleActivity.this,new IPayListener() {
                                @Override
                                public void onPayCancel() {
                                    ToastUtil.show(SettleActivity.this, "取消支付");
                                    // Cancel, connection error and failure all broadcast
                                    // "action_qx"; success does not.
                                    Intent intent = new Intent();
                                    intent.setAction("action_qx");
                                    sendBroadcast(intent);
                                }

                                @Override
                                public void onPayConnectError() {
                                    ToastUtil.show(SettleActivity.this, "网络错误");
                                    Intent intent = new Intent();
                                    intent.setAction("action_qx");
                                    sendBroadcast(intent);
                                }

                                @Override
                                public void onPayFail() {
                                    ToastUtil.show(SettleActivity.this, "支付失败");
                                    Intent intent = new Intent();
                                    intent.setAction("action_qx");
                                    sendBroadcast(intent);

                                }

                                @Override
                                public void onPaySuccess() {
                                    // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an
                                    // existing MainActivity in the task, and Flag_ZX is passed
                                    // along in "flag".
                                    Intent intent=new Intent(SettleActivity.this,MainActivity.class);
                                    intent.putExtra("flag", Flag.Flag_ZX);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    //关闭支付操作，返回
                                    SettleActivity.this.finish();
                                }
                            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DATA);
                            Log.e("ZFB", "DATA=" + DATA);
                        }
                    }
                });
    }

    /**
     * Unchecks all three options; each caller then checks exactly one, which gives single-choice
     * behaviour.
     */
    public void hideRadioButton() {
        alipay.setCbChecked(false);
        wxpay.setCbChecked(false);
        ptb.setCbChecked(false);
    }


}
