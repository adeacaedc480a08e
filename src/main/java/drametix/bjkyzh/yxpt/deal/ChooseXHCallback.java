/*
 * Handles the sub-account search reply for ChooseXHActivity: a network failure or any code other
 * than "1" puts a message into the activity's empty view, while code "1" passes result on to show.
 */
package drametix.bjkyzh.yxpt.deal;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.util.JsonUtil;

import okhttp3.Call;

/** The user's sub-accounts (ac=small_search), or why there are none. */
class ChooseXHCallback extends StringCallback {
    private final ChooseXHActivity activity;

    ChooseXHCallback(ChooseXHActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.empty.setText("网络连接失败");
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.toMap(response);
        // Constant first, so a reply without code falls to the else branch instead of throwing.
        if ("1".equals(map.get("code"))) {
            activity.show(map.get("result"));
        } else {
            activity.empty.setText(map.get("message"));
        }
    }
}
