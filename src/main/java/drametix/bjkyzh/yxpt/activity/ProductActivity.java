/*
 * Shows one product's details, lets the user pick a quantity and delivery address in a bottom
 * popup, and forwards the order to OrderDoneActivity. onCreate binds views, then initView wires
 * every click handler, then initData posts the intent's "id" to the goods-info endpoint and hands
 * the reply to ProductCallback. The handlers share state through fields: product must be non-null
 * before the popup or sharing can act, selectedCount is set only by the popup's buy button, and
 * the address fields are filled by onActivityResult after AddressSelectActivity returns. userId
 * "0" marks a logged-out user throughout.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.bean.Product;
import drametix.bjkyzh.yxpt.util.NetworkUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

public class ProductActivity extends AppCompatActivity {

    public static final String TAG = "ProductActivity";
    private PopupWindow popupWindow;
    TextView addressView;
    String addressId;
    String userName, userAddress, userPhone;
    Product product;
    /**
     * Alias for the activity, used by the share handler, the share-button check and the address
     * picker.
     */
    ProductActivity self = this;
    String productId;
    String productName;

    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.product_image)
    ImageView image;
    @BindView(R.id.product_name)
    TextView name;
    @BindView(R.id.product_score)
    TextView score;
    @BindView(R.id.product_share)
    LinearLayout share;
    @BindView(R.id.product_select)
    RelativeLayout select;
    @BindView(R.id.product_introduce)
    RelativeLayout introduce;
    @BindView(R.id.product_introduce_view)
    View introduceView;
    @BindView(R.id.product_tip)
    RelativeLayout tip;
    @BindView(R.id.product_tip_view)
    View tipView;
    @BindView(R.id.product_tip_linear)
    LinearLayout tipLinear;
    @BindView(R.id.product_tip_desc)
    TextView desc;
    @BindView(R.id.product_tip_link)
    TextView link;
    @BindView(R.id.product_tip_image)
    ImageView tipImage;
    @BindView(R.id.product_select_tv)
    TextView selectTv;
    @BindView(R.id.product_get)
    Button get;

    /**
     * Stays 0 until the popup's buy button confirms a count; the get button refuses to continue
     * while it is 0.
     */
    private int selectedCount;
    /**
     * Passed as the callback of every ShareAction opened by the share button.
     */
    private UMShareListener shareListener = new ShareResultListener(this);
    private SharedPreferences preferences;
    /**
     * Read once in initView; "0" means no stored login.
     */
    private String userId;

    /**
     * Sends the "id" extra from the launching intent as a POST parameter; the local productId here
     * is separate from the field of the same name.
     */
    private void initData() {
        //链接
        String url = "https://www.gameshop.example/?ct=azmall&ac=goods_info";
        Intent intent = getIntent();
        String productId = intent.getStringExtra("id");
        OkHttpUtils.post().url(url)
                .addParams("id", productId)
                .build()
                .execute(new ProductCallback(this));
    }

    private void initView() {
        //获取用户ID
        preferences = PreferenceManager.getDefaultSharedPreferences(NetworkUtil.getContext());
        // The "0" default when no user id is stored is the value the get button and
        // showPopupWindow treat as logged out.
        userId = preferences.getString("user_id", "0");

        //关闭按钮
        close.setOnClickListener(v -> finish());
        //头部文字
        title.setText("商品详情页");

        // Start on the introduction tab: hideTips clears both tabs, then the description block and
        // its indicator are shown.
        hideTips();
        tipLinear.setVisibility(View.VISIBLE);
        introduceView.setVisibility(View.VISIBLE);
        //点击查看介绍
        link.setOnClickListener(v -> {
            Intent intent = new Intent(this, BrowserActivity.class);
            intent.putExtra("link", "https://www.gameshop.example/?ct=azmall&ac=goods_jieshao&id=" + productId);
            intent.putExtra("name", productName);
            startActivity(intent);
        });

        //查看提示
        tip.setOnClickListener(v -> {
            // The tip tab and the introduction tab swap by hiding everything first, so exactly one
            // pair is ever visible.
            hideTips();
            tipImage.setVisibility(View.VISIBLE);
            tipView.setVisibility(View.VISIBLE);
        });
        //详情介绍
        introduce.setOnClickListener(v -> {
            hideTips();
            tipLinear.setVisibility(View.VISIBLE);
            introduceView.setVisibility(View.VISIBLE);
        });
        //弹出选择面板
        select.setOnClickListener(v -> {
            // The popup reads price, stock and image from product, so taps before the product data
            // arrives do nothing.
            if (product != null) {
                showPopupWindow();
            }
        });
        //获取产品
        get.setOnClickListener(v -> {
            // Checks run in order: quantity first, then login, so a logged-out user with no
            // quantity sees the toast rather than the login screen.
            if (selectedCount == 0) {
                ToastUtil2.show("请选择规格及数量");
            } else if (userId.equals("0")) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                Intent intent = new Intent(this, OrderDoneActivity.class);
                intent.putExtra("aid", addressId);
                intent.putExtra("uname", userName);
                intent.putExtra("uaddress", userAddress);
                intent.putExtra("uphone", userPhone);
                intent.putExtra("pname", product.getGoods_name());
                intent.putExtra("pid", product.getGoods_id());
                intent.putExtra("pnum", selectedCount + "");
                // Total points are unit price times quantity, e.g. price "50" with 3 selected
                // gives "150"; parseInt throws if the price string is not a whole number.
                intent.putExtra("pscore", (Integer.parseInt(product.getMarket_price()) * (selectedCount) + ""));
                intent.putExtra("uid", userId);
                // The product's image path is appended to the site root to form a full URL.
                intent.putExtra("pimage", "https://www.gameshop.example" + product.getGoods_img());
                startActivity(intent);
            }
        });
        //分享
        share.setOnClickListener(v -> {
            // Sharing needs the product's name, image and keywords, so it is ignored until they
            // are loaded.
            if (product == null) {
                return;
            }
            UMImage image = new UMImage(self, "https://www.gameshop.example" + product.getGoods_img());
            String str = "https://www.gameshop.example/?ct=product&goods_id=" + product.getGoods_id();
            UMWeb web = new UMWeb(str);
            web.setTitle(product.getGoods_name());
            web.setThumb(image);
            web.setDescription(product.getKeywords());
            // The share panel offers only QQ and WeChat.
            new ShareAction(self).withMedia(web).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener).open();
        });
        //按条件显示或隐藏分享按钮
        if (NetworkUtil.canShare(self)) {
            // Visibility is decided once, when the view is set up, from NetworkUtil.canShare.
            share.setVisibility(View.VISIBLE);
        } else {
            share.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one the popup's address row uses; result code 1 carries a chosen
        // address. addressView exists here because only the popup can start that picker.
        if (resultCode == 1 && requestCode == 1) {
            userAddress = data.getStringExtra("address");
            addressId = data.getStringExtra("aid");
            userName = data.getStringExtra("uname");
            userPhone = data.getStringExtra("uphone");
            addressView.setText(userAddress);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_product);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    //显示选择的窗口
    private void showPopupWindow() {
        // A fresh layout is inflated on every opening, so the count resets and addressView is
        // repointed at the new popup's text view.
        View contentView = LayoutInflater.from(this).inflate(R.layout.product_popwindow, null, false);

        // The popup is focusable so it can receive the back key handled at the end of this method.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);

        //设置可以触摸
        popupWindow.setTouchable(true);
        //设置窗口动画
        popupWindow.setAnimationStyle(R.style.PopupAnimation);

        View rootView = LayoutInflater.from(this).inflate(
                R.layout.act_product, null);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 70% opacity while the popup is open; the dismiss listener
        // restores full opacity.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().setAttributes(lp1);
        });


        TextView count_tv = contentView.findViewById(R.id.carts_count);
        TextView subtract_tv = contentView.findViewById(R.id.carts_subtract);
        View empty = contentView.findViewById(R.id.product_bg);
        TextView plus_tv = contentView.findViewById(R.id.carts_plus);
        ImageView image = contentView.findViewById(R.id.product_image);
        TextView price = contentView.findViewById(R.id.product_price);
        TextView amount = contentView.findViewById(R.id.product_amount);
        TextView buy_tv = contentView.findViewById(R.id.pop_buy);


        LinearLayout addressLinear = contentView.findViewById(R.id.product_address_linear);
        addressView = contentView.findViewById(R.id.product_address);

        // Logged out: the address row shows a prompt and is not clickable. Logged in: the default
        // address is requested via DefaultAddressCallback and tapping the row opens
        // AddressSelectActivity with request code 1.
        if (userId.equals("0")) {
            addressView.setText("请登陆后选择地址");
            addressLinear.setClickable(false);
        } else {
            OkHttpUtils.post().url("https://www.gameshop.example/?ct=azmall&ac=address")
                    .addParams("uid", userId)
                    .build()
                    .execute(new DefaultAddressCallback(this));
            addressLinear.setOnClickListener(v -> {
                Intent intent = new Intent(self, AddressSelectActivity.class);
                startActivityForResult(intent, 1);
            });
        }

        empty.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        // The count lives only in the TextView; each tap parses the shown number and writes back
        // one less, or one more below.
        subtract_tv.setOnClickListener(v -> {
            count_tv.setText(Integer.toString(Integer.parseInt(count_tv.getText().toString()) - 1));
        });
        plus_tv.setOnClickListener(v -> {
            count_tv.setText(Integer.toString(Integer.parseInt(count_tv.getText().toString()) + 1));
        });
        amount.setText(product.getGoods_number());
        Glide.with(this)
                .load("https://www.gameshop.example" + product.getGoods_img())
                .into(image);
        Log.d(TAG, "showPopupWindow: " + "https://www.gameshop.example" + product.getGoods_img());
        price.setText(product.getMarket_price() + "积分");
        buy_tv.setOnClickListener(v -> {
            // Copies the shown count into selectedCount, the value the get button checks and sends
            // as the order quantity.
            selectedCount = Integer.parseInt(count_tv.getText().toString());
            popupWindow.dismiss();
            selectTv.setText("已选择:" + selectedCount);
        });

        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // Back dismisses the popup; returning false leaves the key event unconsumed.
        contentView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
            return false;
        });
    }

    //隐藏商品信息提示
    private void hideTips() {
        // Hides both tab contents and both indicators so each caller can then show just the pair
        // it wants.
        introduceView.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
        tipLinear.setVisibility(View.GONE);
        tipImage.setVisibility(View.GONE);
    }

}
