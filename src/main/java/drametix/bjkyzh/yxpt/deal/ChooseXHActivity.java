/*
 * Lets the user pick one of their sub-accounts to sell. onCreate posts the stored user id to
 * tradeSmallSearch; ChooseXHCallback hands the result to show or writes the server message into
 * empty. show turns the JSON array into text rows, and a tap opens DealAddActivity with that
 * account's id and row text, then closes this screen.
 */
package drametix.bjkyzh.yxpt.deal;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.api.ApiUrls;

/**
 * 选择小号：列出当前用户在各游戏里可出售的小号，选中后填写出售信息（DealAddActivity）。
 */
public class ChooseXHActivity extends AppCompatActivity {
    ListView list;
    /**
     * Package-private so ChooseXHCallback, in the same package, can write its message into this
     * view.
     */
    TextView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_xh);
        ((TextView) findViewById(R.id.title_tv)).setText("选择小号");
        findViewById(R.id.title_close).setOnClickListener(v -> finish());
        list = findViewById(R.id.choose_xh_list);
        empty = findViewById(R.id.choose_xh_empty);
        // Falls back to an empty string, so with no stored id the request still goes out, with uid
        // empty.
        String uid = PreferenceManager.getDefaultSharedPreferences(this).getString(ApiUrls.userIdKey, "");
        OkHttpUtils.post().url(ApiUrls.tradeSmallSearch).addParams("uid", uid).build()
                .execute(new ChooseXHCallback(this));
    }

    void show(String result) {
        JSONArray accounts = JSON.parseArray(result);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < accounts.size(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            // Row text is gname, two spaces, then name: gname "G" and name "N" give "G  N", and
            // that same text later travels on as "xh".
            rows.add(account.getString("gname") + "  " + account.getString("name"));
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // rows and accounts share indexes, so position picks the same account in both.
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, DealAddActivity.class);
            intent.putExtra("xid", accounts.getJSONObject(position).getString("id"));
            intent.putExtra("xh", rows.get(position));
            startActivity(intent);
            // Closing here means pressing back on the form skips this list.
            finish();
        });
    }
}
