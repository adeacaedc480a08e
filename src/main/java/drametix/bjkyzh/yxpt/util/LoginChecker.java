package drametix.bjkyzh.yxpt.util;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import drametix.bjkyzh.yxpt.config.Constants;

/**
 * A user is logged in when the default preferences hold a non-empty user id.
 */
public class LoginChecker {

    public boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(context)
                .getString(Constants.userIdKey, ""));
    }

    public boolean isLogin(Context context) {
        return isLoggedIn(context);
    }

    /**
     * As isLoggedIn, and toasts a hint when not logged in; the caller then opens the login screen.
     */
    public boolean isLoggedInOrPrompt(Context context) {
        boolean loggedIn = isLoggedIn(context);
        if (!loggedIn) {
            ToastUtil.show(context, "请先登录");
        }
        return loggedIn;
    }
}
