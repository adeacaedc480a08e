/*
 * Lists the games in one category. The launching intent supplies type, id and name. The name
 * becomes the title. Type and id are sent as a single POST parameter, and the reply is handled by
 * SortItemCallback. initView must run before initData, because it is what fills type and id.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.R;

public class SortItemActivity extends BaseActivity {
    private String type, id, name;

    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.act_sort_item)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sortitem);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 加载列表
     */
    private void initData() {
        // addParams(type, id) uses the intent's type as the parameter key and id as its value. For
        // example, type "cid" with id "7" sends cid=7.
        OkHttpUtils.post()
                .url("https://www.portal.example/?ct=azshouyou&ac=aznewfenleigame")
                .addParams(type, id)
                .build()
                .execute(new SortItemCallback(this));
    }


    private void initView() {
        Intent intent = getIntent();
        // Each extra is null if the launcher did not put it.
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        close.setOnClickListener(view -> finish());
        // The category name from the intent doubles as the screen title.
        title.setText(name);
    }
}
