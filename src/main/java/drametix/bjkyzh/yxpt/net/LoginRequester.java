/*
 * Posts the login form to ApiUrls.login, with the phone as "mobile" and the password as "passwd".
 * The reply goes to a LoginCallback, which also holds the remember flag and the credentials.
 */
package drametix.bjkyzh.yxpt.net;

import android.app.Activity;
import android.content.SharedPreferences;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.listener.LoginListener;
import drametix.bjkyzh.yxpt.net.api.LoginApi;

public class LoginRequester implements LoginApi
{
    @Override
    public void login(final Activity activity, final String phone, final String password, final boolean remember, final LoginListener listener)
    {
        OkHttpUtils.post().url(ApiUrls.login).addParams("mobile", phone).addParams("passwd", password).build().execute(new LoginCallback(this, activity, remember, phone, password, listener));
    }

    /**
     * Set by LoginCallback only after a reply with code "1"; null before that.
     */
    public SharedPreferences preferences;
}
