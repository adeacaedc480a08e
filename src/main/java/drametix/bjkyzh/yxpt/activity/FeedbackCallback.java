/*
 * Finishes FeedbackActivity when the server reply carries code "1". The reply's "success" value is
 * toasted whatever the code is, and a network error toasts the exception text.
 */
package drametix.bjkyzh.yxpt.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

class FeedbackCallback extends StringCallback {
    final FeedbackActivity activity;

    FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LoadingUtil.showLoading(activity.activity, false);
        ToastUtil2.show(e.toString());
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.toMap(response);
        ToastUtil.show(activity.activity, map.get("success"));
        String code = map.get("code");
        if (code.equals("1")) {
            activity.finish();
        }
        // The loading indicator is hidden after the code check on both outcomes, even when the
        // screen has just been finished.
        LoadingUtil.showLoading(activity, false);
    }
}
