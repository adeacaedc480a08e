/*
 * Trading-centre screen: a RecyclerView of deal products with load-more paging, fed by POST
 * requests. onCreateView binds views, turns on the loading indicator and runs initView, which sets
 * up the list, click handlers and the load-more hook; the first request comes from onResume, or
 * from onHiddenChanged when the fragment is shown, always for page 1. initData(page) sends uid,
 * sort and p, and the reply's p and max_p overwrite the page and max fields, which the load-more
 * hook checks before asking for page + 1. Page 1 builds a new adapter around one Deal holding the
 * product list and the buy, selling and soldout values; later pages add to lists and notify the
 * inserted range. isLoading keeps load-more requests from overlapping.
 */
package drametix.bjkyzh.yxpt.deal.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.deal.ChooseXHActivity;
import drametix.bjkyzh.yxpt.deal.DealKnowActivity;
import drametix.bjkyzh.yxpt.deal.adapter.DealAdapter;
import drametix.bjkyzh.yxpt.deal.bean.Deal;
import drametix.bjkyzh.yxpt.deal.bean.DealProduct;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.LoginChecker;
import drametix.bjkyzh.yxpt.util.ToastUtil;

import okhttp3.Call;

public class DealFragment extends Fragment {
	@BindView(R.id.title_tv)
	TextView title;
	@BindView(R.id.title_close)
	LinearLayout back;
	@BindView(R.id.frag_deal_know)
	RelativeLayout know;
	@BindView(R.id.deal_listview)
	RecyclerView recyclerView;
	@BindView(R.id.deal_root)
	SmartRefreshLayout root;
	@BindView(R.id.float_button)
	FloatingActionButton floatingActionButton;

	/**
	 * Products gathered across pages; replaced by each page-1 reply and extended by each later
	 * page.
	 */
	private List<DealProduct> lists = new ArrayList<>();
	private SharedPreferences sp;
	private String uid;
	/**
	 * Sort key read once in initView, defaulting to "0", and sent with every page request.
	 */
	private String sort;

	private RecyclerView.LayoutManager manager;

	private DealAdapter adapter;
	/**
	 * page and max hold the server's last p and max_p; before any reply, max is 2, so requests for
	 * page 1 or 2 pass the guard in initData.
	 */
	private int page = 1;
	private int max = 2;
	/**
	 * True while a load-more request is in flight; set by the load-more listener and cleared in
	 * both callbacks.
	 */
	private boolean isLoading;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.frag_deal, container, false);
		ButterKnife.bind(this, root);
		// The indicator stays on until the first initData callback, which comes from onResume, not
		// from initView.
		LoadingUtil.setLoading(getActivity(), true);
		initView();

		return root;
	}

	private void initData(int page) {
		// uid is read again on each request, so a login or logout since the last call is picked
		// up.
		uid = sp.getString(ApiUrls.userIdKey, "");
		if (page <= max) {    //page不能大于max
			// A page above max sends nothing and calls neither callback; for example with max 3, a
			// request for page 4 returns at once.
			OkHttpUtils.post()
					.url("https://www.game-market.example/?ct=aztrade")
					.addParams("uid", uid)
					.addParams("sort", sort)
					.addParams("p", String.valueOf(page))
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e, int id) {
							// Both callbacks clear isLoading first, so a failed page does not
							// block later load-more attempts.
							isLoading = false;
							LoadingUtil.setLoading(getActivity(), false);
							ToastUtil.show(getActivity(), "网络连接失败");
						}

						@Override
						public void onResponse(String response, int id) {
							isLoading = false;
							LoadingUtil.setLoading(getActivity(), false);
							Map<String, String> map = JsonUtil.toMap(response);
							if (map.get("code").equals("1")) {
								String data = map.get("result");
								// The server's numbers drive paging: a reply with p 2 and max_p 5
								// lets the next load-more request page 3.
								DealFragment.this.page = Integer.parseInt(map.get("p"));
								DealFragment.this.max = Integer.parseInt(map.get("max_p"));

								// The branch follows the page the server returned, not the one
								// requested.
								if (DealFragment.this.page == 1) {
									Gson jsonConverter = new Gson();
									lists = jsonConverter.fromJson(data, new TypeToken<List<DealProduct>>() {
									}.getType());
									Log.e("数据", lists.toString());
									Deal deal = new Deal();
									deal.setLists(lists);
									deal.setBuy(map.get("buy"));
									deal.setSelling(map.get("selling"));
									deal.setSoldout(map.get("soldout"));
									List<Deal> list_deal = new ArrayList<>();
									list_deal.add(deal);

									// The true flag goes only with this success case; both
									// fallback branches pass false.
									adapter = new DealAdapter(getActivity(), list_deal, true);
									recyclerView.setAdapter(adapter);
								} else {
									List<DealProduct> newLists = new Gson().fromJson(data, new TypeToken<List<DealProduct>>() {
									}.getType());
									lists.addAll(newLists);

									// The start position is the adapter's count minus the new
									// products; with a count of 15 and 5 new products the range is
									// positions 10 to 14.
									adapter.notifyItemRangeInserted(adapter.getItemCount() - newLists.size(), newLists.size());
								}
							} else {
								LoginChecker loginChecker = new LoginChecker();
								// On a non-success code, a Deal with the buy, selling and soldout
								// values but no products is shown when isLoggedIn returns true;
								// otherwise the adapter is empty.
								if (loginChecker.isLoggedIn(getActivity())) {
									List<Deal> list_deal = new ArrayList<>();
									Deal deal = new Deal();
									deal.setBuy(map.get("buy"));
									deal.setSelling(map.get("selling"));
									deal.setSoldout(map.get("soldout"));
									list_deal.add(deal);
									adapter = new DealAdapter(getActivity(), list_deal, false);
									recyclerView.setAdapter(adapter);
								} else {
									List<Deal> list_deal = new ArrayList<>();
									adapter = new DealAdapter(getActivity(), list_deal, false);
									recyclerView.setAdapter(adapter);
								}
							}
						}
					});
		}

	}

	private void initView() {
		title.setText("交易中心");
		back.setVisibility(View.GONE);
		sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
		uid = sp.getString(ApiUrls.userIdKey, "");
		sort = sp.getString("sort", "0");

		manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
		recyclerView.setLayoutManager(manager);

		know.setOnClickListener(view -> {
			Intent intent = new Intent(getActivity(), DealKnowActivity.class);
			startActivity(intent);
		});

		floatingActionButton.setOnClickListener(view -> {
			Intent intent = new Intent(getActivity(), ChooseXHActivity.class);
			startActivity(intent);
		});

		// Pull-to-refresh and overscroll are off, so the layout serves only the load-more gesture;
		// reloading happens through onResume and onHiddenChanged.
		root.setEnableRefresh(false);
		root.setEnableOverScrollBounce(false);
		root.setEnableOverScrollDrag(false);
		//设置加载更多
		root.setOnLoadMoreListener(refreshLayout -> {
			// The footer closes after 300 ms whether or not a request is made; new rows arrive
			// separately through the adapter.
			refreshLayout.finishLoadMore(300);
			if (refreshLayout.isRefreshing()) {
				return;
			}
			// Loads only when no request is in flight, a page-1 reply has created the adapter, and
			// the server reported more pages.
			if (!isLoading && adapter != null && page < max) {
				isLoading = true;
				initData(page + 1);
			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume reloads page 1, which rebuilds the adapter and replaces the product list.
		initData(1);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Only the change to visible triggers a reload; being hidden does nothing.
		if(!hidden){
			initData(1);
		}
	}
}
