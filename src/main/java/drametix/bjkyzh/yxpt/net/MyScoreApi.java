/*
 * Posts the user id to the points endpoint and lets a MyScoreCallback turn the reply into a points
 * value and a score list for the listener.
 */
package drametix.bjkyzh.yxpt.net;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.listener.MyScoreListener;

public class MyScoreApi implements drametix.bjkyzh.yxpt.net.api.MyScoreApi {
    @Override
    public void loadMyScore(Activity activity, String uid, MyScoreListener listener) {
        OkHttpUtils
                .post()
                .url("https://www.game-portal.example/?ct=azlogin&ac=mypoints")
                .addParams("uid", uid)
                .build()
                .execute(new MyScoreCallback(this, listener));
    }
}
