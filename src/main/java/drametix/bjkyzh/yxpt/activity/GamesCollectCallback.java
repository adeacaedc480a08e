/*
 * Handles the reply to a request that marks the game shown in GamesXQActivity as collected. On
 * code "1" the collect icon switches to its collected drawable and the returned shoucang_id is
 * kept in collectId. Every reply's message is toasted, and other codes change nothing else.
 */
package drametix.bjkyzh.yxpt.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

class GamesCollectCallback extends StringCallback {
    final GamesXQActivity activity;

    GamesCollectCallback(GamesXQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s, int i) {
        Map<String, String> map = JsonUtil.toMap(s);
        ToastUtil2.show(map.get("message"));
        String code = map.get("code");
        if (code.equals("1")) {
            activity.collect.setImageDrawable(activity.getResources().getDrawable(R.drawable.game_xq_collect_true));
            activity.collectId = map.get("shoucang_id");
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil2.show("网络连接失败,请稍后重试");
        // the tap did not take effect, so the next tap asks the same again
        activity.collectClicks--;
    }
}
