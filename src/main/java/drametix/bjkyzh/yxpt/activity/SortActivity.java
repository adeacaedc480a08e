/*
 * Shows the game-category list. onCreate binds the title bar and RecyclerView through ButterKnife,
 * gives the list a vertical layout, and posts a request for the categories. The reply goes to
 * SortCallback, which is handed this activity. ButterKnife.bind has to run before initViews,
 * because the bound view fields are null until then.
 */
package drametix.bjkyzh.yxpt.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.adapter.SortAdapter;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

public class SortActivity extends BaseActivity {

    SortAdapter adapter;

    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sort);
        ButterKnife.bind(this);
        // Called with false, so it turns the loading indicator off before the request is sent.
        LoadingUtil.setLoading(this, false);
        initViews();
        initData();
    }

    private void initViews() {
        close.setOnClickListener(view -> finish());
        tv.setText("游戏分类");
        // Uses a vertical, non-reversed layout, so categories stack top to bottom in the order the
        // adapter gives them.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initData() {
        // The call is asynchronous. onCreate returns straight away, and the list stays empty until
        // SortCallback handles the reply.
        OkHttpUtils.post().url("https://www.portal.example/?ct=azshouyou&ac=aznewfenlei").build().execute(new SortCallback(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
