/*
 * Handles the server's reply to a phone-binding request started from BindPhoneNumActivity. The
 * JSON body is turned into a string map and the "code" value picks the outcome. "1" opens the
 * success screen, passing along the phone and uid this callback was built with, and closes the
 * binding screen. Codes "2" to "5" show the server's "success" text as toasts. Both the error and
 * the response path end by turning the activity's loading indicator off.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

class BindPhoneCallback extends StringCallback {

    /**
     * The activity is used as the Context for toasts and intents, and it is the screen that gets
     * finished on success.
     */
    final BindPhoneNumActivity activity;
    /**
     * These values come from the caller, not from the response, and are forwarded as extras on
     * success.
     */
    final String phone;
    final String uid;

    BindPhoneCallback(BindPhoneNumActivity activity, String phone, String uid) {
        this.activity = activity;
        this.phone = phone;
        this.uid = uid;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        // Shows the exception's own text, then clears loading so the screen does not stay blocked.
        ToastUtil2.show(e.toString());
        LoadingUtil.setLoading(activity, false);
    }

    @Override
    public void onResponse(String response, int i) {
        Map<String, String> map = JsonUtil.toMap(response);
        String code = map.get("code");
        if ("1".equals(code)) {
            Intent intent = new Intent(activity.self, BindPhoneNumberSuccessActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("uid", uid);
            activity.startActivity(intent);
            activity.finish();
        } else if ("2".equals(code)) {
            String message = map.get("success");
            // Codes "2", "3" and "4" show both the message and a "code+N" debug toast, in
            // differing order; code "5" shows only the message.
            ToastUtil.show(activity.self, "code+" + code);
            ToastUtil.show(activity.self, message);
        } else if ("4".equals(code)) {
            String message = map.get("success");
            ToastUtil.show(activity.self, message);
            ToastUtil.show(activity.self, "code+" + code);
        } else if ("3".equals(code)) {
            String message = map.get("success");
            ToastUtil.show(activity.self, message);
            ToastUtil.show(activity.self, "code+" + code);
        } else if ("5".equals(code)) {
            String message = map.get("success");
            ToastUtil.show(activity.self, message);
        }
        // This runs for every parsed code, including unknown or missing ones; those show no toast
        // at all.
        LoadingUtil.setLoading(activity, false);
    }
}
