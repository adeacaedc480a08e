/*
 * Posts a gift id to the lbInfo URL and lets a GameLbCallback, which also gets the activity for
 * showing toasts, parse the reply for the listener.
 */
package drametix.bjkyzh.yxpt.net;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.listener.GameLBDataListener;

public class GameLbApi implements drametix.bjkyzh.yxpt.net.api.GameLBApi {
    @Override
    public void loadGiftInfo(Activity activity, String id, GameLBDataListener listener) {
        OkHttpUtils
                .post()
                .url(ApiUrls.lbInfo)
                .addParams("id", id)
                .build()
                .execute(new GameLbCallback(this, activity, listener));
    }

}
