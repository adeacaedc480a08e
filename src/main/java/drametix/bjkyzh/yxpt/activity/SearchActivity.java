/*
 * Runs the game search screen. The text box feeds a SearchTextWatcher, and searchGames sends a GET
 * query for a keyword and passes the response to SearchListCallback. The result list, adapter and
 * host reference are package-visible, so these helpers, each built with this activity, share them.
 * Submitting from the keyboard opens SearchArrActivity with the trimmed keyword. Each return to
 * the screen clears the box and hides the list.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.adapter.SearchListViewAdapter;
import drametix.bjkyzh.yxpt.bean.Flag;
import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;
import drametix.bjkyzh.yxpt.bean.SearchInfo;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

public class SearchActivity extends BaseActivity {


    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.rl_search)
    AutoRelativeLayout rlSearch;
    @BindView(R.id.search_close)
    TextView searchClose;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Rows behind the list; tapped positions index straight into it, so it must hold the same
     * rows, in the same order, as the adapter.
     */
    List<SearchInfo> searchResults = new ArrayList<>();
    SearchActivity hostActivity;
    SearchListViewAdapter adapter;

    private TextWatcher textWatcher = new SearchTextWatcher(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.hostActivity = this;
        setContentView(R.layout.act_search);
        LoadingUtil.setLoading(this, false);
        ButterKnife.bind(this);

        // Listeners go on only after ButterKnife.bind, since they use the bound views.
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resets to an empty box with the list hidden, so results from an earlier visit are gone
        // on return from another screen.
        edittext.setText("");
        listview.setVisibility(View.GONE);
    }

    private void bindListeners() {
        this.searchClose.setOnClickListener(new SearchBackClickListener(this));

        this.edittext.addTextChangedListener(this.textWatcher);

        this.listview.setOnItemClickListener((parent, view, position, id) -> {
            // Only the id and name of the tapped result are copied, and the detail screen gets the
            // id plus Flag_ZX under "flag".
            Intent intent = new Intent(hostActivity, GamesXQActivity.class);

            Home_ZX_Info info = new Home_ZX_Info();

            info.setId(searchResults.get(position).getId());
            info.setName(searchResults.get(position).getName());
            intent.putExtra("id", info.getId());
            intent.putExtra("flag", Flag.Flag_ZX);
            hostActivity.startActivity(intent);
        });

        // Every editor action starts the search, but the keyboard is hidden only for
        // IME_ACTION_GO; returning true consumes the action in each case.
        this.edittext.setOnEditorActionListener((v, actionId, event) -> {

            //隐藏软键盘
            if (actionId == EditorInfo.IME_ACTION_GO) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
            }

            String keyword = edittext.getText().toString().trim();
            // A blank or all-space keyword opens nothing; otherwise the trimmed text goes under
            // the "tex" extra.
            if (!keyword.equals("")) {
                Intent intent = new Intent(hostActivity, SearchArrActivity.class);
                intent.putExtra("tex", keyword);
                hostActivity.startActivity(intent);
            }
            return true;
        });

        //条目点击
        listview.setOnItemClickListener(new SearchItemClickListener(this));
    }


    /**
     * 游戏搜索
     */
    final void searchGames(String tex) {

        // An empty keyword sends no request, so the list keeps whatever it showed before.
        if (!tex.equals("")) {

            String key = Uri.encode(tex);

            // The keyword goes into the query string percent-encoded, so spaces, "&" and Chinese
            // characters stay part of it.
            String url = "https://www.gameplatform.example/?ct=azsearch&ac=slist&keyword=" + key;

            // The reply arrives later through the callback, which holds this activity to update
            // its list.
            OkHttpUtils
                    .get()
                    .url(url)
                    .build()
                    .execute(new SearchListCallback(this));
        }
    }

}
