/*
 * Handles the server's reply to an unbind-phone request from UnBindPhoneNumActivity. onResponse
 * turns the body into a string map and branches on its "code" value. Code "1" toasts the "success"
 * text, opens BindPhoneNumActivity for the same uid with type "1", then closes the unbinding
 * screen. Codes "2", "3" and "4" only toast that text. A failed request toasts a fixed network
 * error, and any other code shows nothing.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.util.ToastUtil;
import drametix.bjkyzh.yxpt.util.JsonUtil;

import okhttp3.Call;

class UnBindPhoneResultCallback extends StringCallback {
    final UnBindPhoneNumActivity activity;
    /**
     * The user id, passed unchanged to the binding screen.
     */
    final String uid;

    UnBindPhoneResultCallback(UnBindPhoneNumActivity unBindPhoneNumActivity, String uid) {
        activity = unBindPhoneNumActivity;
        this.uid = uid;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil.show(activity.activity, "网络连接失败");
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.toMap(response);
        String code = map.get("code") ;
        // A missing "code" gives null, which matches no branch, so nothing is shown.
        if ("1".equals(code)){
            String string = map.get("success");
            ToastUtil.show(activity.activity,string);
            Intent intent = new Intent(activity.activity,BindPhoneNumActivity.class);
            intent.putExtra("uid", uid);
            intent.putExtra("type", "1");
            // Started before finish so the binding screen takes this one's place.
            activity.startActivity(intent);
            activity.finish();
        }else if ("2".equals(code)){
            String string = map.get("success");
            ToastUtil.show(activity.activity,string);
        }else if ("4".equals(code)){
            String string = map.get("success");
            ToastUtil.show(activity.activity,string);
        }else if ("3".equals(code)){
            String string = map.get("success");
            ToastUtil.show(activity.activity,string);
        }
    }
}
