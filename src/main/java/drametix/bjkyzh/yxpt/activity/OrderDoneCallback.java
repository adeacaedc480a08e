/*
 * Handles the order submission reply for OrderDoneActivity, logging the raw text before anything
 * else.
 */
package drametix.bjkyzh.yxpt.activity;

import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

class OrderDoneCallback extends StringCallback {
    final OrderDoneActivity activity;

    OrderDoneCallback(OrderDoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(String s, int i) {
        Log.e("返回", "onResponse: "+s );
        // An empty body gets a fixed failure toast. Otherwise the parsed message is toasted for
        // every code, and the screen is finished first when the code is "1".
        if (!s.equals("")){
            Map<String, String> map = JsonUtil.toMap(s);
            String code = map.get("code");
            String message = map.get("message");

            if (code.equals("1")) {
                activity.finish();
            }
            ToastUtil2.show(message);
        }else {
            ToastUtil2.show("可能有错误，订单提交失败");
        }
    }
}
