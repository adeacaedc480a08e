/*
 * Processes the login reply for LoginRequester. On code "1" it reads the nested "data" JSON,
 * stores the user id and profile fields in the default shared preferences, and reports the server
 * message through LoginSuccess. On code "0" it only shows the message as a toast. Network errors
 * show a toast and never reach the listener. The preferences object it opens is kept on the
 * requester's public field.
 */
package drametix.bjkyzh.yxpt.net;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.listener.LoginListener;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

import okhttp3.Call;

class LoginCallback extends StringCallback
{
    final LoginRequester requester;
    final Activity activity;
    final boolean remember;
    final String username;
    final String password;
    final LoginListener listener;

    LoginCallback(LoginRequester requester, Activity activity, boolean remember, String username, String password, LoginListener listener)
    {
        this.requester = requester;
        this.activity = activity;
        this.remember = remember;
        this.username = username;
        this.password = password;
        this.listener = listener;
    }

    @Override
    public void onError(Call call, Exception e, int id)
    {
        ToastUtil.show(activity, "网络连接失败");
    }

    @Override
    public void onResponse(String response, int id)
    {
        Map map = JsonUtil.toMap(response);
        String code = (String) map.get("code");
        if ("1".equals(code))
        {
            String message = (String) map.get("message");
            String datajson = (String) map.get("data");
            Map datamap = JsonUtil.toMap(datajson);
            String user_id = (String) datamap.get("user_id");
            // The preferences are assigned to the requester only here, so that field stays null
            // until a reply with code "1" arrives.
            requester.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            // Without a user_id nothing is written, yet LoginSuccess is still called below.
            if (user_id != null)
            {
                SharedPreferences.Editor edit = requester.preferences.edit();
                edit.remove(ApiUrls.userIdKey);
                edit.putString(ApiUrls.userIdKey, user_id);
                // With remember set, the username and password are kept under literal keys next to
                // the profile values. Otherwise those two keys are cleared, which drops any login
                // remembered earlier.
                if (remember)
                {
                    edit.remove("username");
                    edit.remove("password");
                    edit.putString("username", username);
                    edit.putString("password", password);
                    // pet_name and mobile are written twice: under these literal keys and again
                    // under the ApiUrls keys.
                    edit.putString("petName", (String) datamap.get("pet_name"));
                    edit.putString("phoneNum", (String) datamap.get("mobile"));
                    edit.putString(ApiUrls.petNameKey, (String) datamap.get("pet_name"));
                    edit.putString(ApiUrls.phoneNumKey, (String) datamap.get("mobile"));
                } else
                {
                    edit.remove("username");
                    edit.remove("password");
                    edit.putString(ApiUrls.petNameKey, (String) datamap.get("pet_name"));
                    edit.putString(ApiUrls.phoneNumKey, (String) datamap.get("mobile"));
                }
                // apply updates the in-memory preferences at once and writes to disk later, so
                // LoginSuccess may run before the values are on disk.
                edit.apply();
            }
            listener.LoginSuccess(message);
        } else if ("0".equals(code))
        {
            String message = (String) map.get("message");
            ToastUtil.show(activity, message);
        }
    }
}
