/*
 * Static entry point that posts the user id as "uid" to ApiUrls.loginUsers and hands the activity
 * and listener to UserDataCallback.
 */
package drametix.bjkyzh.yxpt.net;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.listener.ModifUserDataListener;

public class UserDataApi
{
    public static void fetchUserData(final Activity activity, String uid, final ModifUserDataListener listener)
    {
        OkHttpUtils.post().url(ApiUrls.loginUsers).addParams("uid", uid).build().execute(new UserDataCallback(activity, listener));
    }
}
