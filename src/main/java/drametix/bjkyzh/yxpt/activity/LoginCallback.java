/*
 * Leaves the login screen once login succeeds. It shows a toast, opens MainActivity with the
 * Flag_login flag and a session extra of 3, then finishes LoginActivity.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;

import drametix.bjkyzh.yxpt.MainActivity;
import drametix.bjkyzh.yxpt.bean.Flag;
import drametix.bjkyzh.yxpt.listener.LoginListener;
import drametix.bjkyzh.yxpt.util.ToastUtil;

/**
 * 类描述：登录相关，登录成功之后
 */
class LoginCallback implements LoginListener {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void LoginSuccess(String message) {
        ToastUtil.show(activity.self, "登录成功");
        Intent intent = new Intent(activity.self, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity in the task, so the user
        // lands on it rather than on another copy stacked over them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("flag", Flag.Flag_login);
        intent.putExtra("session", 3);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void LoginError(String message) {

    }
}
