/*
 * Form for putting a sub-account up for sale or changing a listing. onCreate picks the mode from
 * the "id" extra and, when editing, fetches the listing so DealInfoCallback can prefill the fields
 * through show. submit posts the typed fields with the user id to tradeAddOrder or tradeEditOrder,
 * and DealAddCallback toasts the reply and closes the form on success.
 */
package drametix.bjkyzh.yxpt.deal;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.deal.bean.DealProduct;

/**
 * 出售小号：填写标题、账号简介和价格后发布，等待审核。
 * 带 "id" 启动时修改这件商品，修改后重新审核；否则出售 "xid" 这个小号。
 */
public class DealAddActivity extends AppCompatActivity {
    private EditText name;
    private EditText content;
    private EditText money;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_deal_add);
        id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.title_tv)).setText(id == null ? "出售账号" : "修改商品");
        findViewById(R.id.title_close).setOnClickListener(v -> finish());
        name = findViewById(R.id.deal_add_name);
        content = findViewById(R.id.deal_add_content);
        money = findViewById(R.id.deal_add_money);
        ((TextView) findViewById(R.id.deal_add_xh)).setText(getIntent().getStringExtra("xh"));
        findViewById(R.id.deal_add_submit).setOnClickListener(v -> submit());
        // Only edit mode loads anything; a new listing starts with empty fields.
        if (id != null) {
            OkHttpUtils.post().url(ApiUrls.tradeInfo).addParams("id", id).build().execute(new DealInfoCallback(this));
        }
    }

    /**
     * Runs when the info reply arrives, replacing whatever the user typed in the meantime.
     */
    void show(DealProduct item) {
        ((TextView) findViewById(R.id.deal_add_xh)).setText(item.getGname());
        name.setText(item.getName());
        content.setText(item.getIntroduction());
        money.setText(item.getMoney());
    }

    private void submit() {
        // The URL is left unset here and chosen in the branch below; it has to be set before build
        // runs.
        PostFormBuilder post = OkHttpUtils.post()
                .addParams("uid", PreferenceManager.getDefaultSharedPreferences(this).getString(ApiUrls.userIdKey, ""))
                .addParams("name", name.getText().toString())
                .addParams("introduction", content.getText().toString())
                .addParams("money", money.getText().toString());
        if (id == null) {
            // xid is read from the intent at submit time, as ChooseXHActivity put it there.
            post.url(ApiUrls.tradeAddOrder).addParams("xid", getIntent().getStringExtra("xid"));
        } else {
            post.url(ApiUrls.tradeEditOrder).addParams("id", id);
        }
        post.build().execute(new DealAddCallback(this));
    }
}
