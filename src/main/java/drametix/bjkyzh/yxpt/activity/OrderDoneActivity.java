/*
 * Shows an exchange order for one goods item and submits it. initView reads the user, address and
 * goods details from the launching intent, fills the labels through initData, and wires the
 * address row and the submit button. Tapping the address row opens AddressSelectActivity with
 * request code 1, and onActivityResult copies the chosen address back into the fields and calls
 * initData again. The submit button posts the order with the current address id and a signature
 * and hands the reply to OrderDoneCallback. If no address id is set, it shows a prompt instead.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.util.ToastUtil2;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.SignUtil;

public class OrderDoneActivity extends BaseActivity {
    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.order_name)
    TextView uName;
    @BindView(R.id.order_num)
    TextView pNum;
    @BindView(R.id.order_address)
    TextView address;
    @BindView(R.id.order_address_select)
    RelativeLayout addressSelect;
    @BindView(R.id.order_phone)
    TextView uPhone;
    @BindView(R.id.order_pname)
    TextView pName;
    @BindView(R.id.order_image)
    ImageView pImage;
    @BindView(R.id.order_score)
    TextView score;
    @BindView(R.id.order_get)
    Button get;
    /**
     * Order state shared by initView, onActivityResult and the submit click; onActivityResult can
     * replace the address fields after the screen is shown.
     */
    private String uid,userName,userPhone,addressText,goodsNum,orderAmount;
    private String goodsName;
    private String goodsImage;
    private String goodsId;
    private String addressId;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1 :
                // Only a result code of 1 counts as a chosen address; any other result, such as
                // backing out, keeps the previous address.
                if (resultCode==1){
                    addressId = data.getStringExtra("aid");
                    addressText = data.getStringExtra("address");
                    userName = data.getStringExtra("uname");
                    userPhone = data.getStringExtra("uphone");
                    initData();
                }
                break;
        }
    }

    /**
     * Rewrites every label from the fields, so it can be called again after the address changes;
     * Glide reloads the goods image each time.
     */
    private void initData() {
        uName.setText(userName);
        uPhone.setText(userPhone);
        address.setText(addressText);
        pName.setText(goodsName);
        Glide.with(OrderDoneActivity.this).load(goodsImage).into(pImage);
        score.setText(orderAmount);
        pNum.setText(goodsNum);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_orderdone);
        ButterKnife.bind(this);
        LoadingUtil.setLoading(this,false);
        initView();
    }

    private void initView() {
        //设置关闭
        close.setOnClickListener(view -> finish());
        title.setText("立即兑换");
        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");
        userName = intent.getStringExtra("uname");
        userPhone = intent.getStringExtra("uphone");
        addressText = intent.getStringExtra("uaddress");
        goodsNum = intent.getStringExtra("pnum");
        orderAmount = intent.getStringExtra("pscore");
        addressId = intent.getStringExtra("aid");

        goodsName = intent.getStringExtra("pname");
        goodsId = intent.getStringExtra("pid");
        goodsImage = intent.getStringExtra("pimage");

        // The signature is computed once from uid and a fixed suffix and reused by every submit
        // click below.
        String sign = SignUtil.sign(uid + "SIGN_SALT_PLACEHOLDER");
        initData();
        Log.e("测试", "initView: "+orderAmount+goodsNum );
        addressSelect.setOnClickListener(view -> startActivityForResult(new Intent(OrderDoneActivity.this,AddressSelectActivity.class),1));
        get.setOnClickListener(view -> {
            Log.e("aid", "initView: "+addressId );
            // An address id, from the intent or from the selection screen, is required; without
            // one no request is sent.
            if (addressId != null){
                OkHttpUtils.post()
                        .url("https://www.shop.example/?ct=azmall&ac=goods_pay")
                        .addParams("uid",uid)
                        .addParams("address_id",addressId)
                        .addParams("order_amount",orderAmount)
                        .addParams("to_buyer","")
                        .addParams("goods_id",goodsId)
                        .addParams("goods_num",goodsNum)
                        .addParams("sign",sign)
                        .build()
                        .execute(new OrderDoneCallback(OrderDoneActivity.this));
            }else {
                ToastUtil2.show("请选择地址");
            }

        });

    }
}
