/*
 * Handles the gift search reply for LB_SearchActivity. The loading indicator is hidden first, then
 * the code picks the path. "1" turns the "success" value into a list of GiftVertical and shows it
 * through a new LB_ItemAdapter on myRecycle. "2" toasts that same "success" value as a message,
 * and "0" or any other code changes nothing. Network errors toast the exception text.
 */
package drametix.bjkyzh.yxpt.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.adapter.LB_ItemAdapter;
import drametix.bjkyzh.yxpt.bean.GiftVertical;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

class LbSearchCallback extends StringCallback {
    final LB_SearchActivity activity;

    LbSearchCallback(LB_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LoadingUtil.showLoading(activity.self, false);

        ToastUtil2.show(e.toString());
    }

    @Override
    public void onResponse(String s, int i) {
        LoadingUtil.showLoading(activity.self, false);

        Map<String, String> map = JsonUtil.toMap(s);
        String code = map.get("code");
        if (code.equals("0")) {
        } else if (code.equals("1")) {
            // The generic list type comes from GiftListTypeToken, since List<GiftVertical>.class
            // cannot be written; the adapter is also given userId.
            Type type = new GiftListTypeToken(this).getType();
            List<GiftVertical> list = JsonUtil.fromJson(map.get("success"), type);
            activity.adapter = new LB_ItemAdapter(activity.self, R.layout.game_lb_item, list, activity.userId);
            activity.myRecycle.setAdapter(activity.adapter);
        } else if (code.equals("2")) {
            String message = map.get("success");
            ToastUtil.show(activity.self, message);
        }

    }
}
