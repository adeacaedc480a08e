/*
 * Receives the result of a purchase-history request for BuyHistoryActivity and switches that
 * screen between a list bound to the returned records and an empty placeholder. Both callbacks
 * hide the loading indicator, and the list and placeholder views are reached directly through the
 * activity's fields.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.adapter.BuyHistoryAdapter;
import drametix.bjkyzh.yxpt.bean.BuyHistoryData;
import drametix.bjkyzh.yxpt.listener.BuyHistoryListener;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

class BuyHistoryCallback implements BuyHistoryListener {
    private final BuyHistoryActivity activity;

    BuyHistoryCallback(BuyHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void error(String error) {
        ToastUtil2.show(error);
        LoadingUtil.showLoading(activity,false);
    }

    @Override
    public void success(String code, List<BuyHistoryData> data) {
        LoadingUtil.showLoading(activity,false);
        // Code "1" fills the list and "0" shows the placeholder. Any other code leaves both views
        // as they were, with only the loading indicator hidden. A null code throws here.
        if (code.equals("1")){
            activity.listView.setVisibility(View.VISIBLE);
            activity.none.setVisibility(View.GONE);
            // A new adapter is built on each success, so the list always shows exactly the latest
            // records.
            BuyHistoryAdapter adapter = new BuyHistoryAdapter(activity, R.layout.buyhistory_item, data);
            activity.listView.setAdapter(adapter);
        } else if (code.equals("0")){
            activity.listView.setVisibility(View.GONE);
            activity.none.setVisibility(View.VISIBLE);
        }
    }
}
