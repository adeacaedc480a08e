/*
 * Handles the reply to a request that removes the game in GamesXQActivity from the collection. On
 * code "1" the collect icon goes back to its uncollected drawable, and every reply's message is
 * toasted. collectId is left as it was, and a network failure toasts a fixed message.
 */
package drametix.bjkyzh.yxpt.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

class GamesCollectCancelCallback extends StringCallback {
    final GamesXQActivity activity;

    GamesCollectCancelCallback(GamesXQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s, int i) {
        Map<String, String> map = JsonUtil.toMap(s);
        ToastUtil2.show(map.get("message"));
        String code = map.get("code");
        if (code.equals("1")) {
            activity.collect.setImageDrawable(activity.getResources().getDrawable(R.drawable.game_xq_collect_false));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil2.show("网络连接失败,请稍后重试");
        // the tap did not take effect, so the next tap asks the same again
        activity.collectClicks--;
    }
}
