/*
 * Callback for the category page request: it binds a SortAdapter on code "1" and shows the message
 * otherwise.
 */
package drametix.bjkyzh.yxpt.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.adapter.SortAdapter;
import drametix.bjkyzh.yxpt.bean.Sort;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

/**
 * Builds the category page (top grid, banner, categories) from the aznewfenlei reply.
 */
class SortCallback extends StringCallback {
    final SortActivity activity;

    SortCallback(SortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.toMap(response);
        if ("1".equals(map.get("code"))) {
            // The whole response is parsed again into Sort rather than one field, so Sort follows
            // the reply's top-level layout.
            Sort sort = JsonUtil.fromJson(response, Sort.class);
            activity.adapter = new SortAdapter(activity, sort);
            activity.recyclerView.setAdapter(activity.adapter);
        } else {
            ToastUtil2.show(map.get("message"));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil2.show("网络连接失败,请稍后重试");
    }
}
