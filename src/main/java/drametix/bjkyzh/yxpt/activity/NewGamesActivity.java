/*
 * Lists upcoming games in a vertical RecyclerView. The adapter is built over the games list before
 * initView attaches it. initData then hands a NewGamesListener to ZxHomeRequester.loadHomeZx to
 * load the entries. onResume tells the adapter to redraw every time the screen returns to the
 * front.
 */
package drametix.bjkyzh.yxpt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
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
import drametix.bjkyzh.yxpt.net.ZxHomeRequester;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

public class NewGamesActivity extends AppCompatActivity {
    View rootView;
    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView tv;
    private RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    NewGameAdapter adapter;
    /**
     * The adapter is given this list instance, so both share the same entries.
     */
    List<Home_ZX_Info> games = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_newgames);
        ButterKnife.bind(this);
        LoadingUtil.show(this, false);
        // Built before initView, because initView sets it on the RecyclerView.
        adapter = new NewGameAdapter(this, games);
        initView();
        initData();
    }

    private void initData() {
        new ZxHomeRequester().loadHomeZx(this, new NewGamesListener(this));
    }

    private void initView() {
        close.setOnClickListener(v -> finish());
        tv.setText("新游预告");
        // Looked up directly here, because the list is not among the ButterKnife-bound views.
        recyclerView = findViewById(R.id.rv_list);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Together with the next line, this turns off change animations, so updated rows redraw
        // without a crossfade.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        // Keeps up to 30 off-screen item views ready before they are recycled.
        recyclerView.setItemViewCacheSize(30);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row on each resume, including the first one after onCreate.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
