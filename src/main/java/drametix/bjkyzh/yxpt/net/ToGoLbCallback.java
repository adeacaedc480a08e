/*
 * Reports the result of a gift claim. The key entry goes to error on code "0" and to success on
 * code "1", and a network failure sends the exception's text to error.
 */
package drametix.bjkyzh.yxpt.net;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.listener.ToGoLBListener;
import drametix.bjkyzh.yxpt.util.JsonUtil;

import okhttp3.Call;

class ToGoLbCallback extends StringCallback {
    final ToGoLBListener listener;

    ToGoLbCallback(ToGoLbApi owner, ToGoLBListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        listener.error(e.toString());
    }

    @Override
    public void onResponse(String response, int id) {
        Map map = JsonUtil.toMap(response);
        String code = (String) map.get("code");
        // Any other code, including a missing one, calls neither method.
        if ("0".equals(code)) {

            String key = (String) map.get("key");
            listener.error(key);

        } else if ("1".equals(code)) {

            String key = (String) map.get("key");
            listener.success(key);

        }
    }
}
