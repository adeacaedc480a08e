/*
 * Posts the user id to the mall orders endpoint and hands the reply to a BuyHistoryCallback, which
 * parses it and reports the code and purchase list to the given listener.
 */
package drametix.bjkyzh.yxpt.net;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.listener.BuyHistoryListener;

public class BuyHistoryApi implements drametix.bjkyzh.yxpt.net.api.BuyHistoryApi {
    @Override
    public void loadBuyHistory(Activity activity, String uid, BuyHistoryListener listener) {
        OkHttpUtils
                .post()
                .url("https://www.game-portal.example/?ct=azmall&ac=orders")
                .addParams("uid", uid)
                .build()
                .execute(new BuyHistoryCallback(this, listener));
    }
}
