/*
 * Lists OrderPtbData rows for an id taken from the host OrderActivivty. onCreateView inflates
 * frag_order, binds listview and none through ButterKnife, reads the id, shows the loading
 * indicator and calls lazyLoad, which asks OrderApi.loadOrderPtb for the data. Each callback hides
 * the loading indicator. A code of "1" shows the list through OrderPtbAdapter, and "0" hides the
 * list and shows the none layout instead.
 */
package drametix.bjkyzh.yxpt.fragment.frgmentModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.OrderActivivty;
import drametix.bjkyzh.yxpt.adapter.OrderPtbAdapter;
import drametix.bjkyzh.yxpt.bean.OrderPtbData;
import drametix.bjkyzh.yxpt.listener.OrderPtbListener;
import drametix.bjkyzh.yxpt.net.OrderApi;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

public class Ptb_OrderFragment extends LazyFragment {

   private boolean isPrepared;
     String id;
    private String url = "https://www.gameportal.example/?ct=azpay&ac=order&uid=";
    @BindView(R.id.order_list)
    ListView listview;
    private View rootView;

    @BindView(R.id.order_linear)
    RelativeLayout none;

    @Override
    protected void lazyLoad() {
        // Goes on only once the views are bound and LazyFragment's isVisible flag is set.
        if (!isPrepared || !isVisible) {
            return;
        }

        //此处执行真正的数据加载逻辑，比如请求网络
        new OrderApi().loadOrderPtb(getActivity(), id, new OrderPtbListener() {
            @Override
            public void error(String error) {
                LoadingUtil.setLoading(getActivity(),false);
                ToastUtil2.show(error);
            }
            @Override
            public void success(String code, List<OrderPtbData> dataList) {
                LoadingUtil.setLoading(getActivity(),false);
                // Any code other than "1" or "0" leaves both views as they were.
                if (code.equals("1")) {
                    none.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    OrderPtbAdapter adapter = new OrderPtbAdapter(getContext(), R.layout.frag_order_item, dataList);
                    listview.setAdapter(adapter);
                } else if (code.equals("0")) {
                    listview.setVisibility(View.GONE);
                    none.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_order, container, false);
        // Binding must come before lazyLoad, because its callbacks touch listview and none.
        ButterKnife.bind(this, rootView);
        isPrepared = true;
        // The host must be an OrderActivivty, or this cast throws ClassCastException.
        OrderActivivty order = (OrderActivivty) getActivity();
            id = order.getId();
        // Loading is shown here and cleared in error or success.
        LoadingUtil.setLoading(getActivity(), true);
        lazyLoad();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
