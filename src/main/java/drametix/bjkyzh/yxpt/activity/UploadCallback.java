/*
 * Handles the reply to a profile upload made by UserDataActivity. A network error shows a fixed
 * "上传失败！" toast. A response is logged, parsed into a map, and its "message" is shown when code is
 * "0" or "1". Any other code shows nothing.
 */
package drametix.bjkyzh.yxpt.activity;

import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

import okhttp3.Call;

class UploadCallback extends StringCallback {
    final UserDataActivity activity;

    UploadCallback(UserDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        ToastUtil.show(activity.activityRef, "上传失败！");
    }

    @Override
    public void onResponse(String response, int i) {
        // Logs the raw body at error level under the tag "-map", before any parsing.
        Log.e("-map", response);
        Map<String, String> map = JsonUtil.toMap(response);
        String code = map.get("code");
        // Codes "0" and "1" behave the same way here: the server's message text is shown
        // unchanged.
        if ("0".equals(code)) {
            String showMessage = map.get("message");
            ToastUtil.show(activity.activityRef, showMessage);
        } else if ("1".equals(code)) {
            String showMessage = map.get("message");
            ToastUtil.show(activity.activityRef, showMessage);
        }
    }
}
