/*
 * Lists the signed-in user's orders filtered to those being sold, in the shared frag_alldeal
 * layout with the selling strip highlighted. The view setup matches the all-orders list: bind
 * views, read the stored uid, colour the strips, then request. initData runs both from
 * onCreateView and from onResume, so first display sends two requests and every later resume sends
 * another. Before each reload, the old results are cleared and the current adapter is notified, so
 * the list shows empty until the reply arrives. A reply with code "1" replaces the adapter; other
 * codes leave the list empty, and a network error shows a toast.
 */
package drametix.bjkyzh.yxpt.deal.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.deal.adapter.DealOrderAdapter;
import drametix.bjkyzh.yxpt.deal.bean.DealOrderBean;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

import com.alibaba.fastjson.JSON;

import okhttp3.Call;

public class SellingFragment extends Fragment {
	@BindView(R.id.text)
	ListView listView;
	@BindView(R.id.selling_view)
	View selling;
	@BindView(R.id.bought_view)
	View bought;
	@BindView(R.id.sold_view)
	View sold;
	@BindView(R.id.all_view)
	View all;

	private SharedPreferences sp;
	private String uid;
	private List<DealOrderBean> beans;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.frag_alldeal, container, false);

		ButterKnife.bind(this, root);
		initView();
		initData();
		return root;
	}

	private void initData() {
		// beans only becomes non-null in onResponse, right before an adapter built on it is set,
		// which is what the cast below relies on.
		if (beans != null) {
			beans.clear();
			((DealOrderAdapter) listView.getAdapter()).notifyDataSetChanged();
		}
		OkHttpUtils.post()
				.url("https://www.game-market.example/?ct=aztrade&ac=order&type=selling")
				.addParams("uid", uid)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						ToastUtil.show(getActivity(), "网络连接失败");
					}

					@Override
					public void onResponse(String response, int id) {
						Map<String, String> map = JsonUtil.toMap(response);
						if (map.get("code").equals("1")) {
							// Parsed with fastjson into order beans; the new adapter replaces the
							// old one instead of appending.
							beans = JSON.parseArray(map.get("result"), DealOrderBean.class);
							DealOrderAdapter adapter = new DealOrderAdapter(getActivity(), R.layout.deal_order_item, beans, 0);
							listView.setAdapter(adapter);
						}
					}
				});
	}

	private void initView() {
		sp = PreferenceManager.getDefaultSharedPreferences(getContext());
		// An absent id is sent as an empty uid parameter.
		uid = sp.getString(ApiUrls.userIdKey, "");

		// The selling strip takes the primary colour and the other three are white, marking the
		// active filter.
		selling.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
		sold.setBackgroundColor(getResources().getColor(R.color.white));
		all.setBackgroundColor(getResources().getColor(R.color.white));
		bought.setBackgroundColor(getResources().getColor(R.color.white));
	}

	@Override
	public void onResume() {
		super.onResume();
		// On first display this follows the call made in onCreateView, so the list is requested
		// twice.
		initData();
	}
}
