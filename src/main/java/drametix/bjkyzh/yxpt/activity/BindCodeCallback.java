/*
 * Handles the reply to the bind-phone code request. It sets the activity's next button and
 * countdown according to the code.
 */
package drametix.bjkyzh.yxpt.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.util.ToastUtil;
import drametix.bjkyzh.yxpt.util.JsonUtil;

import okhttp3.Call;

class BindCodeCallback extends StringCallback {
    final BindPhoneNumActivity bindActivity;

    BindCodeCallback(BindPhoneNumActivity activity) {
        this.bindActivity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil.show(bindActivity.self, "网络连接失败");
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> resp = JsonUtil.toMap(response);
        String code = resp.get("code");
        if ("0".equals(code)){
            // On code "0" the server text is kept in codeReply and shown on the disabled button
            // and in a toast.
            bindActivity.codeReply = resp.get("success");
            bindActivity.btnSuccess.setEnabled(false);
            bindActivity.btnSuccess.setText(bindActivity.codeReply);
            ToastUtil.show(bindActivity.self, bindActivity.codeReply);
        }else if ("1".equals(code)){
            // On code "1" the same "success" value is stored both as sessionId and as codeReply,
            // and the countdown starts.
            bindActivity.sessionId  = bindActivity.codeReply = resp.get("success");
            bindActivity.timer.start();
            bindActivity.btnSuccess.setEnabled(true);
            bindActivity.btnSuccess.setText("下一步");
        }else if ("2".equals(code)){
            ToastUtil.show(bindActivity.self,"发送次数过多,请稍后再试");
            bindActivity.btnSuccess.setEnabled(false);
            // The label reused here is whatever an earlier reply left in codeReply.
            bindActivity.btnSuccess.setText(bindActivity.codeReply);
        }else if("3".equals(code)){
            ToastUtil.show(bindActivity.self,"请联系客服");
            // Codes other than "0" to "3" change nothing.
            bindActivity.btnSuccess.setEnabled(false);
        }
    }
}
