/*
 * Handles the reply to the password reset request for RetrievePwActivity. A network error shows a
 * generic failure toast. A response is parsed into a map whose "code" picks the message, and the
 * activity closes only on success.
 */
package drametix.bjkyzh.yxpt.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

class RetrievePwCallback extends StringCallback {
    final RetrievePwActivity activity;

    RetrievePwCallback(RetrievePwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        ToastUtil2.show("网络连接失败,请稍后重试");
    }

    @Override
    public void onResponse(String response, int id) {
        Map<?, ?> map = JsonUtil.toMap(response);
        // The code is cast to String, so the server must send it as a JSON string. Codes other
        // than 0 to 4 show nothing.
        String code = (String) map.get("code");
        if (code.equals("1")) {
            ToastUtil2.show("密码重置成功");
            activity.finish();
        } else if (code.equals("0")) {
            ToastUtil2.show("没有此用户");
        } else if (code.equals("2")) {
            ToastUtil2.show("密码重置失败");
        } else if (code.equals("3")) {
            ToastUtil2.show("验证码不能为空");
        } else if (code.equals("4")) {
            ToastUtil2.show("验证码不正确");
        }
    }

}
