/*
 * Shows a gift list that loads page by page from the server. onCreateView binds the views, wires
 * search and load-more, then requests page 1; the first reply builds the adapter from three lists,
 * and each later reply appends rows to giftList. The fields page, max and isLoading are shared
 * between the load-more listener and the network callbacks: the listener advances page and sets
 * isLoading, and the callbacks clear isLoading and replace page and max with the server's values.
 */
package drametix.bjkyzh.yxpt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.LB_SearchActivity;
import drametix.bjkyzh.yxpt.adapter.GameLBAdapter;
import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.bean.GiftHorizontal;
import drametix.bjkyzh.yxpt.bean.GiftVertical;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

public class GiftFragment extends Fragment{

    @BindView(R.id.myRecycle)
    RecyclerView myRecycle;
    @BindView(R.id.btn_serach)
    Button btnSearch;
    @BindView(R.id.gift_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.lb_serach)
    EditText lbSearch;
    @BindView(R.id.text)
    TextView text;
    /**
     * True while a page request is out. The load-more listener sets it, and it is cleared on
     * error, on reply and when no pages remain, so repeated scrolls send one request at a time.
     */
    private boolean isLoading;
    RecyclerView.LayoutManager layoutManager;
    List<GiftHorizontal> like = new ArrayList<>();
    List<GiftHorizontal> limitedList = new ArrayList<>();
    List<GiftVertical> giftList = new ArrayList<>();
    private GameLBAdapter adapter;

    /**
     * Next page to fetch and the last page the server reports. Both start at 1, so the first
     * request always passes the check in addData, and each reply replaces them with its p and
     * max_p.
     */
    private int page = 1;
    private int max = 1;


    private void addData(int page) {
        // The request sends the field page, not the argument. Example: after a reply with p 3 and
        // max_p 3, load-more makes page 4, which fails this test, so the no-more-gifts toast is
        // shown and the server is not called.
        if (this.page <= max) {
            OkHttpUtils.post().url(ApiUrls.lbList).addParams("p", String.valueOf(this.page)).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    isLoading = false;
                    LoadingUtil.setLoading(getActivity(), false);
                    ToastUtil2.showToast("网络连接失败,请稍后重试");
                }

                @Override
                public void onResponse(String response, int id) {
                    isLoading = false;
                    // The screen was left before the reply: there is no context to build the list with.
                    if (getContext() == null) {
                        return;
                    }
                    Map<String, String> map = JsonUtil.parseMap(response);
                    String code = map.get("code");
                    LoadingUtil.setLoading(getActivity(),false);
                    GiftFragment.this.page = Integer.parseInt(map.get("p"));
                    GiftFragment.this.max = Integer.parseInt(map.get("max_p"));
                    // Page 1 rebuilds the whole list; a code other than 1 hides the list and shows
                    // the text view instead.
                    if (GiftFragment.this.page == 1) {
                        if (code.equals("1")) {
                            GiftFragment.this.like = com.alibaba.fastjson.JSON.parseArray(map.get("love"), GiftHorizontal.class);
                            GiftFragment.this.limitedList = com.alibaba.fastjson.JSON.parseArray(map.get("xslb"), GiftHorizontal.class);
                            GiftFragment.this.giftList = com.alibaba.fastjson.JSON.parseArray(map.get("lb"), GiftVertical.class);

                            adapter = new GameLBAdapter(getActivity(), like, limitedList, giftList);
                            myRecycle.setAdapter(adapter);
                        } else {
                            text.setVisibility(View.VISIBLE);
                            myRecycle.setVisibility(View.GONE);
                        }
                    } else {
                        if (code.equals("1")) {
                            // A later page whose lb field is the string null adds nothing.
                            if (!map.get("lb").equals("null")) {
                                List<GiftVertical> giftVerticals = com.alibaba.fastjson.JSON.parseArray(map.get("lb"), GiftVertical.class);

                                GiftFragment.this.giftList.addAll(giftVerticals); //addAll()函数，给上一个数组添加数据；

                                // The inserted range counts back from the adapter's item count:
                                // with 12 items after 5 were added, rows 7 to 11 are announced.
                                adapter.notifyItemRangeInserted(adapter.getItemCount() - giftVerticals.size(), giftVerticals.size());
                            }

                        }
                    }

                }
            });
        } else {
            isLoading = false;
            Toast.makeText(getContext(), "没有更多礼包了", Toast.LENGTH_SHORT).show();
        }

    }

    private void initUi() {
        btnSearch.setOnClickListener(view -> {
            String key = lbSearch.getText().toString().trim();
            // Blank or whitespace-only input only shows a prompt; otherwise the trimmed text goes
            // to the search screen as the text extra.
            if (!TextUtils.isEmpty(lbSearch.getText().toString().trim())) {
                Intent intent = new Intent(getActivity(), LB_SearchActivity.class);
                intent.putExtra("text", key);
                getActivity().startActivity(intent);
            } else {
                ToastUtil.showToast(getActivity(), "请输入搜索内容");
            }
        });

        // Pull-to-refresh and overscroll are turned off, so the layout is used only for load-more
        // at the bottom.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableOverScrollBounce(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);

        // Load the next page unless a load is already running
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The footer closes after 300 ms whatever the request does. page is advanced before
            // the checks below, and the next reply overwrites it with the server's p.
            refreshLayout.finishLoadMore(300);
            page++;
            if (refreshLayout.isRefreshing())return;
            if (!isLoading) {
                isLoading = true;
                addData(page);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_gift, container, false);
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(getActivity(),getResources().getColor(R.color.colorPrimary));
        // The loading overlay shown here is hidden by the first reply or by an error.
        LoadingUtil.setLoading(getActivity(), true);
        // Binding must come before the layout manager and initUi, since both use the bound views.
        ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        myRecycle.setLayoutManager(layoutManager);
        initUi();
        page = 1;
        addData(page);
        return view;
    }

}
