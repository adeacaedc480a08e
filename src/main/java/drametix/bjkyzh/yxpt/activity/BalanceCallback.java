/*
 * Callback for the balance request on the account screen. It hides loading, then puts the
 * top-level "coin" value into tvBalance on code "1". Any other code shows the server message.
 */
package drametix.bjkyzh.yxpt.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

import okhttp3.Call;

/**
 * Shows the coin balance from the payCoin reply.
 */
class BalanceCallback extends StringCallback {
    final AccountBalanceActivity activity;

    BalanceCallback(AccountBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LoadingUtil.setLoading(activity, false);
        ToastUtil.show(activity, "网络连接失败");
    }

    @Override
    public void onResponse(String s, int i) {
        // Loading is hidden before parsing, so it is already gone whatever the reply holds.
        LoadingUtil.setLoading(activity, false);
        Map<String, String> map = JsonUtil.toMap(s);
        if ("1".equals(map.get("code"))) {
            activity.tvBalance.setText(map.get("coin"));
        } else {
            ToastUtil.show(activity, map.get("message"));
        }
    }
}
