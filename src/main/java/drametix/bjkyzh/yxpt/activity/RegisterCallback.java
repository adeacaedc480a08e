/*
 * Handles the registration submission for RegisterActivity. On "code" "1" it stores the returned
 * "success" text in verifyCode and the "data" user id. When an id is present, it saves the id to
 * preferences and opens MainActivity with the registration flag, then toasts the success text. Any
 * other code toasts the server "message" and calls PhoneUtil.reset().
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.content.SharedPreferences;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.MainActivity;
import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.bean.Flag;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.PhoneUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

import okhttp3.Call;

class RegisterCallback extends StringCallback {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        ToastUtil.show(activity.activity, "网络连接失败");
    }

    @Override
    public void onResponse(String response, int i) {
        Map<String, String> map = JsonUtil.toMap(response);
        if (map.get("code").equals("1")) {
            // On this path verifyCode holds the text that is toasted below, not a code.
            activity.verifyCode = map.get("success");
            activity.userId = map.get("data");
            // A success without "data" skips saving and navigation and only shows the message.
            if (activity.userId != null) {
                SharedPreferences.Editor edit = activity.preferences.edit();
                edit.remove(ApiUrls.userIdKey);
                edit.putString(ApiUrls.userIdKey, activity.userId);
                // apply() writes to disk asynchronously, but the in-memory preferences already
                // hold the new id when MainActivity starts.
                edit.apply();
                Intent intent = new Intent(activity.activity, MainActivity.class);
                // If MainActivity is already in the task, CLEAR_TOP finishes the activities above
                // it so the registration screen leaves the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("flag", Flag.Flag_regist);
                activity.startActivity(intent);
            }
            ToastUtil.show(activity.activity, activity.verifyCode);
            return;
        }
        activity.verifyCode = map.get("message");
        ToastUtil.show(activity.activity, activity.verifyCode);
        PhoneUtil.reset();
    }
}
