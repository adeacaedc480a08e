/*
 * Posts with no parameters to the contact endpoint and hands the reply to a ServiceCallback that
 * extracts the contact details for the listener.
 */
package drametix.bjkyzh.yxpt.net;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.listener.ServiceListener;

public class ServiceApi implements drametix.bjkyzh.yxpt.net.api.ServiceApi {
    @Override
    public void loadService(Activity activity, ServiceListener listener) {
        OkHttpUtils
                .post()
                .url("https://www.game-portal.example/?ct=azindex&ac=contact")
                .build()
                .execute(new ServiceCallback(this, listener));
    }
}
