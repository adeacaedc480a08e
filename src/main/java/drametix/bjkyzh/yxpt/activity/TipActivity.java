/*
 * Loads page 1 of the topic list through HomeZtApi and shows it in a vertical RecyclerView. The
 * title bar's close area finishes the screen. When the API answers, the lambda builds a new
 * adapter from the returned list, attaches it, and turns the loading indicator off.
 */
package drametix.bjkyzh.yxpt.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.adapter.Home_frg_ZT_Adapter;
import drametix.bjkyzh.yxpt.net.HomeZtApi;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

// 游戏专题
public class TipActivity extends AppCompatActivity {
    /**
     * Starts at 1 and is never changed here, so only the first page is requested.
     */
    private int page = 1;
    RecyclerView.LayoutManager layoutManager;
    private Home_frg_ZT_Adapter adapter;
    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView tv;
    @BindView(R.id.home_fct_zt_recyclerView)
    RecyclerView myListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tip);
        ButterKnife.bind(this);
        initView();
        loadPage(page);
    }

    private void initView() {
        close.setOnClickListener(view -> finish());
        tv.setText("游戏专题");
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        myListView.setLayoutManager(layoutManager);
    }

    private void loadPage(int page) {
        HomeZtApi api = new HomeZtApi();
        // Each answer replaces the adapter rather than appending to it. The lambda's two extra
        // page arguments are not used.
        api.loadHomeZt(this, page, (list, page1, page2) -> {
            adapter = new Home_frg_ZT_Adapter(this, list);
            myListView.setAdapter(adapter);
            LoadingUtil.setLoading(this, false);
        });
    }
}
