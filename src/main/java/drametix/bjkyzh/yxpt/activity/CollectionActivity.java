/*
 * Shows the user's collection list. onCreate binds views and sets the title bar. It then posts the
 * stored user id to the server through OkHttpUtils, with a CollectCallback built with this
 * activity receiving the response. Finally it installs a row click handler that opens
 * GamesXQActivity with the tapped row's gid and the Flag_ZX flag. collectList must hold the rows
 * in list order before any tap.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.adapter.CollectAdapter;
import drametix.bjkyzh.yxpt.bean.CollectList;
import drametix.bjkyzh.yxpt.bean.Flag;

public class CollectionActivity extends BaseActivity {
    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.collect_list)
    ListView listView;

    private CollectAdapter adapter;
    /**
     * Indexed by the clicked position, so its order must match the rows the list view shows.
     */
    List<CollectList> collectList;

    private void initTitle() {
        titleClose.setOnClickListener(view -> finish());
        titleTv.setText("我的收藏");
    }

    private void initData() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Reads the literal key "user_id" with an empty default, so a user with no saved id is
        // posted as an empty uid.
        String uid = preferences.getString("user_id", "");

        OkHttpUtils.post()
                .url("https://www.portal.example/?ct=azshouyou&ac=shoucang")
                .addParams("uid", uid)
                .build()
                .execute(new CollectCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_collection);
        ButterKnife.bind(this);
        initTitle();
        // The request is sent before the click handler is attached, but no response is handled
        // until onCreate returns to the main loop.
        initData();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Logs the row number counting from 1; for example, position 0 logs 1.
            Log.e("点击了", "" + (position + 1));
            Intent intent = new Intent(CollectionActivity.this, GamesXQActivity.class);
            intent.putExtra("id", collectList.get(position).getGid());
            // Flag_ZX is passed so GamesXQActivity handles the id the same way as other callers
            // that use this flag.
            intent.putExtra("flag", Flag.Flag_ZX);
            startActivity(intent);
        });
    }
}
