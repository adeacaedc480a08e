/*
 * Posts the page number as p to the topicNews URL and passes the reply to a HomeZtCallback holding
 * the listener and the activity used for toasts.
 */
package drametix.bjkyzh.yxpt.net;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.listener.Home_ZT_Listener;

public class HomeZtApi implements drametix.bjkyzh.yxpt.net.api.HomeZtApi {
	@Override
	public void loadHomeZt(Activity activity, int pageNum, Home_ZT_Listener listener) {

		OkHttpUtils.post()
				.url(ApiUrls.topicNews)
				.addParams("p", String.valueOf(pageNum))
				.build()
				.execute(new HomeZtCallback(this, listener, activity));

	}
}
