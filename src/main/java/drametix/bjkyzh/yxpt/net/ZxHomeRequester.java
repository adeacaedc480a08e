/*
 * Sends a POST with no parameters to ApiUrls.newUrl and hands the reply to GameListCallback, which
 * parses the game list for the listener.
 */
package drametix.bjkyzh.yxpt.net;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.listener.Home_ZX_Listener;
import drametix.bjkyzh.yxpt.net.api.HomeZxApi;

public class ZxHomeRequester implements HomeZxApi
{
    @Override
    public void loadHomeZx(Activity activity, Home_ZX_Listener listener)
    {
        OkHttpUtils.post().url(ApiUrls.newUrl).build().execute(new GameListCallback(this, listener));
    }
}
