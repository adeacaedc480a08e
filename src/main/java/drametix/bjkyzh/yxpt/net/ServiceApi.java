package drametix.bjkyzh.yxpt.net;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.listener.ServiceLinstener;

public class ServiceApi implements drametix.bjkyzh.yxpt.net.api.ServiceApi {
    @Override
    public void loadService(Activity activity, ServiceLinstener linstener) {
        OkHttpUtils
                .post()
                .url("https://www.game-portal.example/?ct=azindex&ac=contact")
                .build()
                .execute(new ServiceCallback(this, linstener));
    }
}
