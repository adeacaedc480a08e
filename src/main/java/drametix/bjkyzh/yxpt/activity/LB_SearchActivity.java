/*
 * Search results screen for gift packs. It sets up the title bar and list, reads the stored user
 * id, and posts the typed text as "name" to the lbSearch endpoint. LbSearchCallback, which
 * receives this activity, handles the reply.
 */
package drametix.bjkyzh.yxpt.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.adapter.LB_ItemAdapter;
import drametix.bjkyzh.yxpt.api.ApiUrls;

/**
 * The gift packs whose game or pack name holds the "text" typed on the gift tab.
 */
public class LB_SearchActivity extends BaseActivity {
    LB_SearchActivity self;
    LB_ItemAdapter adapter;
    ListView myRecycle;
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        setContentView(R.layout.act_lb_search);
        findViewById(R.id.title_close).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText("礼包搜索");
        myRecycle = findViewById(R.id.myRecycle);
        // An absent user id reads as "".
        userId = PreferenceManager.getDefaultSharedPreferences(this).getString(ApiUrls.userIdKey, "");
        // A missing "text" extra sends null as the name parameter.
        OkHttpUtils.post().url(ApiUrls.lbSearch).addParams("name", getIntent().getStringExtra("text"))
                .build().execute(new LbSearchCallback(this));
    }
}
