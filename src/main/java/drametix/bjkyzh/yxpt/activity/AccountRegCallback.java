/*
 * Handles the server's reply to a registration request from AccountRgActivity and writes the
 * results back into that activity's fields. A code of "1" stores the returned user id in the
 * activity's preferences and opens MainActivity with the registration flag. Any other code shows
 * the server's message instead. Every reply and every network error first dismisses the loading
 * indicator.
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
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

import okhttp3.Call;

class AccountRegCallback extends StringCallback {
    final AccountRgActivity activity;

    AccountRegCallback(AccountRgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> dataMap = JsonUtil.toMap(response);
        String code = dataMap.get("code");
        // Called with false before branching, so the indicator is dismissed whichever code
        // arrives.
        LoadingUtil.show(activity.activity, false);
        if (code.equals("1")) {
            activity.message = dataMap.get("success");
            activity.userId = dataMap.get("data");
            if (activity.userId != null) {
                SharedPreferences.Editor edit = activity.preferences.edit();
                // Replaces any previously stored user id under the same key with the new one.
                edit.remove(ApiUrls.userIdKey);
                edit.putString(ApiUrls.userIdKey, activity.userId);
                edit.apply();
                Intent intent = new Intent(activity.activity, MainActivity.class);
                // If MainActivity is already in the task, the activities above it are closed and
                // it is reused.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("flag", Flag.Flag_regist);
                activity.startActivity(intent);
            }
            // Shown even when no user id came back, so the user still sees the "success" text.
            ToastUtil.show(activity.activity, activity.message);
        } else {
            activity.message = dataMap.get("message");
            ToastUtil.show(activity.activity, activity.message);
        }
    }


    @Override
    public void onError(Call call, Exception e, int id) {
        LoadingUtil.show(activity.activity, false);
        // Network failures get a fixed text rather than the exception.
        ToastUtil.show(activity.activity, "网络连接失败");
    }
}
