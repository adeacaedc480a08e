/*
 * Handles the password change reply for ModifPasswordActivity. Code "1" shows a fixed success
 * toast and closes the screen. Any other code shows the server's message and keeps the screen open
 * for another try, and a network error shows a fixed retry message.
 */
package drametix.bjkyzh.yxpt.activity;

import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

class ModifyPasswordCallback extends StringCallback {
    final ModifPasswordActivity activity;

    ModifyPasswordCallback(ModifPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil2.show("网络连接失败,请稍后重试");
    }

    @Override
    public void onResponse(String s, int i) {
        Map<String, String> map = JsonUtil.toMap(s);
        String code = map.get("code");
        if (code.equals("1")) {
            ToastUtil2.show("密码修改成功");
            activity.finish();
        } else {

            Toast.makeText(activity, map.get("message"), Toast.LENGTH_SHORT).show();
        }
    }
}
