/*
 * Shows the user's gifts in GiftActivity. The loading indicator is hidden first on both success
 * and error. Only a status of "1" puts a GiftAdapter over the returned list onto the list view;
 * any other status leaves the view as it was, and errors are toasted.
 */
package drametix.bjkyzh.yxpt.activity;

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.adapter.GiftAdapter;
import drametix.bjkyzh.yxpt.bean.MyGiftData;
import drametix.bjkyzh.yxpt.listener.MyGiftListener;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

class GiftCallback implements MyGiftListener {
    final GiftActivity activity;

    GiftCallback(GiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void error(String message) {
        LoadingUtil.showLoading(activity, false);
        ToastUtil2.show(message);
    }

    @Override
    public void success(String status, List<MyGiftData> list) {
        LoadingUtil.showLoading(activity, false);
        if (status.equals("1")) {
            activity.listView.setAdapter(new GiftAdapter(activity, R.layout.gift_item, list));
        }
    }
}
