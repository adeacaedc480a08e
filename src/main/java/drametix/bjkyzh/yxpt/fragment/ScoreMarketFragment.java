/*
 * Shows score-market products in a paged two-column grid fetched by POST requests. onCreateView
 * binds the views, shows a loading indicator and requests page 1. Each load-more gesture then
 * advances p and requests the next page. The page-1 reply builds the user info, the product list,
 * the adapter and the grid. Later replies append to that same list and tell the adapter which
 * range was inserted. Both p and max are overwritten from each reply's "p" and "max_p", initData
 * refuses any page above max, and isLoading keeps at most one load-more request in flight.
 */
package drametix.bjkyzh.yxpt.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.adapter.ScoreProductAdapter;
import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.bean.ScoreMarketProduct;
import drametix.bjkyzh.yxpt.bean.ScoreMarketUser;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

public class ScoreMarketFragment extends Fragment {


    @BindView(R.id.score_recycler)
    RecyclerView recycler;
    @BindView(R.id.score_root)
    SmartRefreshLayout root;
    /**
     * Created from the page-1 reply and handed to the adapter; later pages are appended to this
     * same list object.
     */
    private List list;
    private ScoreMarketUser dataInfo;
    /**
     * p starts at 1 and max starts at 1, so until the first reply supplies max_p only page 1
     * passes the check in initData.
     */
    private int p=1;
    private int max=1;
    /**
     * Set when a load-more request starts and cleared in both callbacks and in the no-more-pages
     * branch.
     */
    private boolean isLoading;
    private ScoreProductAdapter adapter;
    private SharedPreferences sharedPreferences;
    private String uid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_score_market, container, false);
        ButterKnife.bind(this, view);
        // This loading indicator is turned off in the first-page branch of onResponse, or in onError.
        LoadingUtil.setLoading(getActivity(),true);
        initUi();
        initData(1);

        return view;
    }

    private void initUi() {
        // Pull-to-refresh is off; only load-more at the bottom of the list starts requests.
        root.setEnableRefresh(false);
        root.setEnableOverScrollBounce(false);
        root.setEnableOverScrollDrag(false);
        root.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ends the load-more animation after 300 ms, whether or not the request below has
                // returned.
                refreshLayout.finishLoadMore(300);
                // p advances on every gesture, even when the checks below skip the request; the
                // next reply then resets p from the server's value.
                p=p+1;
                if (refreshLayout.isRefreshing()){
                    return;
                }
                if (!isLoading) {
                    isLoading=true;
                    initData(p);
                }
            }
        });
    }

    /**
     * The parameter p shadows the field; the request and the page-1 test use the parameter, while
     * the callbacks write the field through ScoreMarketFragment.this.p.
     */
    private void initData(final int p) {
        // Example: if the page-1 reply gives max_p "3", pages 2 and 3 are fetched, and a request
        // for page 4 falls through to the no-more-data toast.
        if (p <= max) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            // An empty uid is still sent, and it decides the placeholder-user branch below.
            uid = sharedPreferences.getString(ApiUrls.userIdKey, "");
            OkHttpUtils.post()
                    .url("https://www.game-portal.example/?ct=azmall")
                    .addParams("uid", uid)
                    .addParams("p", String.valueOf(p))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            isLoading=false;
                            LoadingUtil.setLoading(getActivity(), false);
                            ToastUtil2.showToast("网络连接失败,请稍后重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Cleared before the context check, so a reply that arrives after
                            // leaving the screen still unblocks later loads.
                            isLoading=false;
                            // The screen was left before the reply: there is no context to build the list with.
                            if (getContext() == null) {
                                return;
                            }
                            Map map = JsonUtil.toMap(response);
                            if (p == 1) {
                                // With a saved user, the "user" member is read as a JSON string
                                // and parsed into ScoreMarketUser; otherwise a placeholder user
                                // with id "0" is built.
                                if (!uid.equals("")){
                                    String userJson = (String) map.get("user");
                                    Type userType = new TypeToken<ScoreMarketUser>() {
                                    }.getType();
                                    dataInfo = JsonUtil.fromJson(userJson, userType);
                                }else{
                                    dataInfo = new ScoreMarketUser();
                                    dataInfo.setUser_id("0");
                                }
                                String goodsJson = (String) map.get("goods");
                                list = JSON.parseArray(goodsJson, ScoreMarketProduct.class);
                                //初始化数据
                                ScoreMarketFragment.this.p = Integer.parseInt((String) map.get("p"));
                                max = Integer.parseInt((String) map.get("max_p"));
                                adapter = new ScoreProductAdapter(getContext(), list, dataInfo, ScoreMarketFragment.this.p, max,uid);
                                GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                                manager.setOrientation(GridLayoutManager.VERTICAL);
                                // Two columns in total, with position 0 filling a whole row, e.g.
                                // positions 1 and 2 share the second row and 3 and 4 the third.
                                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(int position) {
                                        if (position == 0)
                                            return 2;//第一个item占2份宽，即占满第一行
                                        else
                                            return 1;
                                    }
                                });
                                recycler.setLayoutManager(manager);
                                //添加分割线
                                recycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                                recycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL));
                                recycler.setNestedScrollingEnabled(false);
                                recycler.setAdapter(adapter);
                                // Closes the loading indicator opened in onCreateView, once the
                                // grid is ready.
                                LoadingUtil.setLoading(getActivity(), false);
                            } else {
                                String goodsJson = (String) map.get("goods");
                                List<ScoreMarketProduct> goods = JSON.parseArray(goodsJson, ScoreMarketProduct.class);
                                ScoreMarketFragment.this.p = Integer.parseInt((String) map.get("p"));
                                max = Integer.parseInt((String) map.get("max_p"));
                                list.addAll(goods);
                                // If the adapter's count tracks the grown list, e.g. 20 after
                                // adding 10 to 10, the inserted range starts at index 10 and
                                // covers 10 items.
                                adapter.notifyItemRangeInserted(adapter.getItemCount() - goods.size(), goods.size());
                            }
                        }
                    });
        } else {
            // No request is sent past max, so the flag is reset here.
            isLoading=false;
            Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Keeps the list from taking focus each time the screen resumes.
        recycler.setFocusable(false);
    }
}
