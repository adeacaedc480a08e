/*
 * Fetches two order lists for a user id. loadOrderGames posts to the order action and hands the
 * reply to OrderGameCallback; loadOrderPtb posts to the coin_order action and hands it to
 * OrderPtbCallback. Both send uid as a post parameter and share no state.
 */
package drametix.bjkyzh.yxpt.net;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.listener.OrderGameListener;
import drametix.bjkyzh.yxpt.listener.OrderPtbListener;

public class OrderApi implements drametix.bjkyzh.yxpt.net.api.OrderApi {
    @Override
    public void loadOrderGames(Activity activity, String uid, OrderGameListener listener) {
        OkHttpUtils
                .post()
                .url("https://www.game-portal.example/?ct=azpay&ac=order&uid=")
                .addParams("uid", uid)
                .build()
                .execute(new OrderGameCallback(this, listener));
    }

    @Override
    public void loadOrderPtb(Activity activity, String uid, OrderPtbListener listener) {
        OkHttpUtils
                .post()
                .url("https://www.game-portal.example/?ct=azpay&ac=coin_order&uid=")
                .addParams("uid", uid)
                .build()
                .execute(new OrderPtbCallback(this, listener));
    }

}
