/*
 * Reports the add or edit reply for DealAddActivity: the server message is toasted whatever the
 * code, and the form finishes only on code "1", so after a rejection the typed fields stay for
 * another try; a network error only toasts.
 */
package drametix.bjkyzh.yxpt.deal;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

import okhttp3.Call;

/** A listing made or changed (ac=add_order / edit_order): the server's word, and back on success. */
class DealAddCallback extends StringCallback {
    private final DealAddActivity activity;

    DealAddCallback(DealAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil.show(activity, "网络连接失败");
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.toMap(response);
        ToastUtil.show(activity, map.get("message"));
        if ("1".equals(map.get("code"))) {
            activity.finish();
        }
    }
}
