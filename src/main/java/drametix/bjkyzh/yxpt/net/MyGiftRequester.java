/*
 * Posts the user id as "uid" to a fixed gift-list endpoint and lets MyGiftCallback parse the
 * reply; the activity argument is not used.
 */
package drametix.bjkyzh.yxpt.net;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.listener.MyGiftListener;
import drametix.bjkyzh.yxpt.net.api.MyGiftApi;

public class MyGiftRequester implements MyGiftApi
{
    @Override
    public void loadMyGifts(Activity activity, String uid, MyGiftListener listener)
    {
        OkHttpUtils.post().url("https://www.app-backend.example/?ct=azlb&ac=mylb").addParams("uid", uid).build().execute(new MyGiftCallback(this, listener));
    }
}
