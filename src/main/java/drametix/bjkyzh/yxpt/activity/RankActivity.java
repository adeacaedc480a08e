/*
 * Shows a game ranking list in a vertical RecyclerView. onCreate builds the adapter over the
 * shared games list before initView attaches it, then requests page 1 from HomePhApi with a
 * RankListener handling the reply. onResume redraws every row.
 */
package drametix.bjkyzh.yxpt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.adapter.NewGameAdapter;
import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;
import drametix.bjkyzh.yxpt.net.HomePhApi;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

public class RankActivity extends BaseActivity {


    @BindView(R.id.title_close)
    LinearLayout close;

    @BindView(R.id.title_tv)
    TextView tv;


    /**
     * Created in onCreate before initView runs, because initView attaches it to the list.
     */
    NewGameAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    View emptyView;

    private int page = 1;
    /**
     * Backing list handed to the adapter; the adapter and this activity hold the same list
     * instance.
     */
    List<Home_ZX_Info> games = new ArrayList<>();
    private RecyclerView recyclerView;

    private void initView() {

        close.setOnClickListener(v -> finish());
        tv.setText("游戏排行");


        recyclerView = findViewById(R.id.rv_list);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        //关闭条目变化动画
        recyclerView.getItemAnimator().setChangeDuration(0L);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // adapter must already exist here; onCreate creates it before calling initView.
        recyclerView.setAdapter(adapter);
        // Keeps up to 30 scrolled-off rows built, so they are not rebound when they scroll back.
        recyclerView.setItemViewCacheSize(30);

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_newgames);
        ButterKnife.bind(this);

        // Makes sure no loading indicator is showing when the screen opens.
        LoadingUtil.setLoading(this, false);

        adapter = new NewGameAdapter(this, games);
        initView();
        loadGames(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws all rows each time the screen returns to the foreground.
        adapter.notifyDataSetChanged();
    }


    private void loadGames(int i) {
        // The same page number goes to the request and to the listener that handles its result.
        new HomePhApi().loadHomePh(this, new RankListener(this, i), i);
    }


}
