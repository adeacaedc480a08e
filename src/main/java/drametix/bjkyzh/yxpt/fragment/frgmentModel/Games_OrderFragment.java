/*
 * Loads the user's game orders once the tab is both created and visible. Code "1" shows a list and
 * code "0" shows an empty placeholder. onCreateView and setUserVisibleHint both call lazyLoad, and
 * whichever comes second passes its guard; each later show reloads. A loading indicator spans the
 * request and is cleared on both success and error.
 */
package drametix.bjkyzh.yxpt.fragment.frgmentModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.OrderActivivty;
import drametix.bjkyzh.yxpt.adapter.OrderPtbAdapter;
import drametix.bjkyzh.yxpt.bean.OrderGameData;
import drametix.bjkyzh.yxpt.listener.OrderGameListener;
import drametix.bjkyzh.yxpt.net.OrderApi;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

/**
 * Lists the game top-up orders of the user whose id comes from the host OrderActivivty.
 */
public class Games_OrderFragment extends LazyFragment {
    private boolean isPrepared;
    String id;
    ListView listview;
    RelativeLayout none;

    @Override
    protected void lazyLoad() {
        // Both flags are needed: before onCreateView the views and id are unset, and a hidden tab
        // should not fetch.
        if (!isPrepared || !isVisible) {
            return;
        }
        LoadingUtil.setLoading(getActivity(), true);
        new OrderApi().loadOrderGames(getActivity(), id, new OrderGameListener() {
            @Override
            public void success(String code, List<OrderGameData> list) {
                LoadingUtil.setLoading(getActivity(), false);
                // Any code other than "1" or "0" leaves both views as they were.
                if (code.equals("1")) {
                    none.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    listview.setAdapter(new ArrayAdapter<OrderGameData>(getContext(), R.layout.frag_order_item, list) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            OrderGameData data = getItem(position);
                            // Row building is shared with OrderPtbAdapter through its static row
                            // helper, which is given the reused view, the parent, the layout and
                            // five order fields.
                            return OrderPtbAdapter.row(convertView, parent, R.layout.frag_order_item, data.getGname(),
                                    data.getOid(), data.getMoney(), data.getTime(), data.getStatus());
                        }
                    });
                } else if (code.equals("0")) {
                    listview.setVisibility(View.GONE);
                    none.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(String msg) {
                LoadingUtil.setLoading(getActivity(), false);
                ToastUtil2.show(msg);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_order, container, false);
        listview = rootView.findViewById(R.id.order_list);
        none = rootView.findViewById(R.id.order_linear);
        // Set after the views are found and before lazyLoad, so a load from here or from a later
        // visibility hint can reach them.
        isPrepared = true;
        // The host must be OrderActivivty or this cast throws. The id is read before lazyLoad
        // sends it.
        id = ((OrderActivivty) getActivity()).getId();
        lazyLoad();
        return rootView;
    }
}
