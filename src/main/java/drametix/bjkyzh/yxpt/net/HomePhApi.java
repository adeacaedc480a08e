/*
 * Requests one page of the sorted game list by posting the page number as p to the shouyouSortGame
 * URL; HomePhCallback parses the reply and feeds the listener.
 */
package drametix.bjkyzh.yxpt.net;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.listener.IHomeFragment_PH_Listener;

public class HomePhApi implements drametix.bjkyzh.yxpt.net.api.HomePhApi {
    @Override
    public void loadHomePh(Activity activity, IHomeFragment_PH_Listener listener, int page) {
        OkHttpUtils
                .post().url(ApiUrls.shouyouSortGame)
                .addParams("p", String.valueOf(page))
                .build()
                .execute(new HomePhCallback(this, activity, listener));
    }
}
