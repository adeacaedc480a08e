/*
 * Contract implemented by LoginRequester; remember decides whether the credentials are stored
 * after login.
 */
package drametix.bjkyzh.yxpt.net.api;

import android.app.Activity;

import drametix.bjkyzh.yxpt.listener.LoginListener;

public interface LoginApi
{
    void login(Activity activity, String phone, String password, boolean remember, LoginListener listener);
}
