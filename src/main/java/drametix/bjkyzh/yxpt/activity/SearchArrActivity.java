/*
 * Shows the full results for a keyword passed in the "tex" extra. onCreate binds the views and
 * sets up a vertical RecyclerView without change animations. It then wires the title bar and posts
 * the keyword. SearchArrCallback, built with this activity, handles the reply and can reach the
 * package-visible adapter and hostActivity.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.adapter.SearchAdapter;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

public class SearchArrActivity extends BaseActivity {

    @BindView(R.id.titlebar_close)
    ImageView titlebarClose;
    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;
    @BindView(R.id.detailed_listView)
    RecyclerView detailedListView;
    SearchAdapter adapter;
    SearchArrActivity hostActivity;

    private String keyword;
    private RecyclerView.LayoutManager layoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.hostActivity = this;

        setContentView(R.layout.act_searcharr);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (null != intent) {
            // Without the extra, keyword stays null and is still posted.
            keyword = intent.getStringExtra("tex");
        }

        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);

        detailedListView.setLayoutManager(layoutManager);

        // A zero change duration together with disabled change animations makes refreshed rows
        // redraw in place without a cross-fade.
        detailedListView.getItemAnimator().setChangeDuration(0L);

        ((SimpleItemAnimator) detailedListView.getItemAnimator()).setSupportsChangeAnimations(false);

        initTitleBar();

        LoadingUtil.setLoading(this, false);

        loadSearchDetails(keyword);

        // Keeps up to 30 off-screen rows bound, so scrolling back over them does not rebind.
        detailedListView.setItemViewCacheSize(30);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    void initTitleBar() {
        this.titlebarClose.setOnClickListener(v -> {
            this.finish();
        });

        this.titlebarTitle.setText("游戏搜索列表");
    }

    void loadSearchDetails(String keyword) {

        String url = "https://www.gameplatform.example/?ct=azsearch&ac=sinfo&keyword=";

        // The keyword travels as a POST form parameter; the keyword in the URL query is left
        // empty.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("keyword", keyword)
                .build()
                .execute(new SearchArrCallback(this));
    }

}
