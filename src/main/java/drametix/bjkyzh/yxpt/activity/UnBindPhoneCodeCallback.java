/*
 * Handles the reply to the unbind-phone code request. It sets the activity's next button and
 * countdown according to the code.
 */
package drametix.bjkyzh.yxpt.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

import okhttp3.Call;

class UnBindPhoneCodeCallback extends StringCallback {
    final UnBindPhoneNumActivity activity;

    UnBindPhoneCodeCallback(UnBindPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> dataMap = JsonUtil.toMap(response);
        String code = dataMap.get("code");
        if ("0".equals(code)) {
            // Code "0" means the phone is not registered: the reply text is still kept as
            // pendingPhone, but the button stays disabled.
            activity.pendingPhone = dataMap.get("success");
            activity.btnSuccess.setEnabled(false);
            ToastUtil.show(activity.activity, "手机号未注册");
        } else if ("1".equals(code)) {
            activity.pendingPhone = dataMap.get("success");
            // On code "1" the same "success" value becomes both pendingPhone and sessionId before
            // the countdown starts.
            activity.sessionId = activity.pendingPhone;
            activity.countDownTimer.start();
            activity.btnSuccess.setEnabled(true);
            activity.btnSuccess.setText("下一步");
        } else if ("2".equals(code)) {
            ToastUtil.show(activity.activity, "短信次数已用完,请明天再试");
            // Code "2" means the day's SMS quota is used up; codes other than "0" to "3" change
            // nothing.
            activity.btnSuccess.setEnabled(false);
        } else if ("3".equals(code)) {
            ToastUtil.show(activity.activity, "请联系客服");
            activity.btnSuccess.setEnabled(false);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil.show(activity.activity, "网络连接失败");
    }
}
