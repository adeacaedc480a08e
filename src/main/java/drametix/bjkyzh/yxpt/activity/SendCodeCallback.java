/*
 * Turns the JSON reply to a send-code request into a toast for RetrievePwActivity. Code "1" starts
 * the activity's countdown and stores the session id from the "success" key and the user id from
 * "uid". Codes "0", "2" and "3" only show their message, and any other code does nothing.
 */
package drametix.bjkyzh.yxpt.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

class SendCodeCallback extends StringCallback {
    final RetrievePwActivity activity;

    SendCodeCallback(RetrievePwActivity activity) {
        this.activity = activity;
    }

    /**
     * Network errors show nothing and leave the activity's state unchanged.
     */
    @Override
    public void onError(Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.toMap(response);
        String code = map.get("code");
        // Codes are compared as strings from the parsed map, not as numbers.
        if (code.equals("0")) {
            ToastUtil2.show("手机号未注册账号或手机号未绑定账号");
        } else if (code.equals("1")) {
            ToastUtil2.show("验证码发送成功");
            activity.countDown.start();
            activity.sessionId = map.get("success");
            activity.userId = map.get("uid");
        } else if (code.equals("2")) {
            ToastUtil2.show("您的短信次数已用完,如有需要请联系在线客服或明天再试");
        } else if (code.equals("3")) {
            ToastUtil2.show("发送失败");
        }
    }
}
