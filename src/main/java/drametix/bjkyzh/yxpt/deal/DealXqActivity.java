/*
 * Detail screen for one listing. onCreate records itself in instance, reads gid, optionally hides
 * the buy bar, wires buy to SettleActivity with gid as "id", and posts gid to tradeInfo;
 * DealInfoCallback then calls show to fill the views and load the picture.
 */
package drametix.bjkyzh.yxpt.deal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.deal.bean.DealProduct;

/**
 * 商品详情："gid" 是商品 id；"bottom" 为 true 时（从我的交易进入）不显示购买栏。
 * 购买进入 SettleActivity，支付成功后由它关闭本页（instance）。
 */
public class DealXqActivity extends AppCompatActivity {
    /**
     * Static, so it keeps pointing at the last created detail screen even after that screen
     * finishes, until onCreate runs again.
     */
    public static DealXqActivity instance;

    private String gid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first, so the reference is in place before a buy tap can open SettleActivity.
        instance = this;
        setContentView(R.layout.act_deal_xq);
        gid = getIntent().getStringExtra("gid");
        ((TextView) findViewById(R.id.title_tv)).setText("商品详情");
        findViewById(R.id.title_close).setOnClickListener(v -> finish());
        // A missing extra defaults to false, which keeps the buy bar shown.
        if (getIntent().getBooleanExtra("bottom", false)) {
            findViewById(R.id.deal_xq_bottom).setVisibility(View.GONE);
        }
        findViewById(R.id.deal_xq_buy).setOnClickListener(v ->
                startActivity(new Intent(this, SettleActivity.class).putExtra("id", gid)));
        OkHttpUtils.post().url(ApiUrls.tradeInfo).addParams("id", gid).build().execute(new DealInfoCallback(this));
    }

    void show(DealProduct item) {
        ((TextView) findViewById(R.id.frag_deallist_title)).setText(item.getName());
        ((TextView) findViewById(R.id.frag_deallist_gname)).setText(item.getGname());
        ((TextView) findViewById(R.id.frag_dealist_money)).setText("￥" + item.getMoney());
        ((TextView) findViewById(R.id.frag_deallist_content)).setText("账号简介：" + item.getIntroduction());
        Glide.with(this).load(item.getImages()).into((ImageView) findViewById(R.id.frag_dealist_icon));
    }
}
