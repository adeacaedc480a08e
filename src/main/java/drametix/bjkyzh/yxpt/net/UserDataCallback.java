/*
 * Handles the user data reply. On code "1" the "data" field is deserialized into UserDataInfo and
 * given to Success. Any other code, and any network failure, shows a toast and also calls error
 * with the same message.
 */
package drametix.bjkyzh.yxpt.net;

import android.app.Activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.bean.UserDataInfo;
import drametix.bjkyzh.yxpt.listener.ModifUserDataListener;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

import okhttp3.Call;

final class UserDataCallback extends StringCallback
{
    final Activity activity;
    final ModifUserDataListener listener;

    UserDataCallback(Activity activity, ModifUserDataListener listener)
    {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onError(Call call, Exception e, int id)
    {
        ToastUtil.show(activity, "网络连接失败");
        listener.error("网络连接失败");
    }

    @Override
    public void onResponse(String response, int id)
    {
        Map map = JsonUtil.toMap(response);
        String code = (String) map.get("code");
        // Every code other than "1" takes the error branch, including a missing code.
        if ("1".equals(code))
        {
            String data = (String) map.get("data");
            // UserDataTypeToken supplies the UserDataInfo type for JsonUtil.fromJson.
            UserDataInfo userDataInfo = JsonUtil.fromJson(data, new UserDataTypeToken(this).getType());
            listener.Success(userDataInfo);
        } else
        {
            String message = (String) map.get("message");
            ToastUtil.show(activity, message);
            listener.error(message);
        }
    }
}
