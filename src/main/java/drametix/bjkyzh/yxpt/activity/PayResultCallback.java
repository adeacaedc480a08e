/*
 * Checks the payment result reply for MyPayActivity. Code "1" closes the screen, while any other
 * code toasts the server's message and leaves the screen open.
 */
package drametix.bjkyzh.yxpt.activity;

import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.util.JsonUtil;

import okhttp3.Call;

class PayResultCallback extends StringCallback {
    final MyPayActivity activity;

    PayResultCallback(MyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s, int i) {
        Map<String, String> map = JsonUtil.toMap(s);
        if (map.get("code").equals("1")) {
            activity.finish();
        } else {
            Toast.makeText(activity.activity, map.get("message"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {

    }
}
