/*
 * Handles the verification-code request for RegisterActivity by branching on the textual "code". A
 * "1" stores the returned "success" value as sessionId and verifyCode, starts the countdown and
 * enables the submit button. A "0" or "4" shows the returned text on a disabled button, while "2"
 * and "3" show fixed messages with the button disabled. Unknown codes change nothing, and network
 * errors only toast.
 */
package drametix.bjkyzh.yxpt.activity;

import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

import okhttp3.Call;

class RegisterCodeCallback extends StringCallback {
    final RegisterActivity activity;

    RegisterCodeCallback(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        ToastUtil.show(activity.activity, "网络连接失败");
    }

    @Override
    public void onResponse(String response, int i) {
        Map<String, String> map = JsonUtil.toMap(response);
        String code = map.get("code");
        // The constant-first equals keeps a missing "code" from throwing, so a null code simply
        // matches no branch.
        if ("0".equals(code)) {
            activity.verifyCode = map.get("success");
            activity.btnSuccess.setEnabled(false);
            activity.btnSuccess.setText(activity.verifyCode);
            ToastUtil.show(activity.activity, activity.verifyCode);
        } else if ("1".equals(code)) {
            activity.sessionId = map.get("success");
            activity.verifyCode = activity.sessionId;
            // Logs the session id at error level under a fixed tag.
            Log.e("----", activity.sessionId);
            activity.countDown.start();
            activity.btnSuccess.setEnabled(true);
            activity.btnSuccess.setText("注册&登录");
        } else if ("2".equals(code)) {
            ToastUtil.show(activity.activity, "请联系客服");
            activity.btnSuccess.setEnabled(false);
            // verifyCode is not refreshed in this branch, so the button shows whatever value an
            // earlier response left.
            activity.btnSuccess.setText(activity.verifyCode);
        } else if ("3".equals(code)) {
            // The button text is left unchanged here; only the enabled state is turned off.
            ToastUtil.show(activity.activity, "发送次数过多,请稍后再试！");
            activity.btnSuccess.setEnabled(false);
        } else if ("4".equals(code)) {
            activity.verifyCode = map.get("success");
            activity.btnSuccess.setEnabled(false);
            activity.btnSuccess.setText(activity.verifyCode);
            ToastUtil.show(activity.activity, activity.verifyCode);
        }
    }
}
