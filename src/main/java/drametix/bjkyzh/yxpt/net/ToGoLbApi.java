/*
 * Submits a gift claim by posting uid, gid and the gift id, under the type parameter, to the
 * lbGetLb URL; ToGoLbCallback reports the outcome to the listener.
 */
package drametix.bjkyzh.yxpt.net;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.listener.ToGoLBListener;

public class ToGoLbApi {

    public ToGoLbApi() {
    }


    public void submitGoLb(String uid, String gid, String giftid, ToGoLBListener listener) {
        OkHttpUtils
                .post()
                .url(ApiUrls.lbGetLb)
                .addParams("uid", uid)
                .addParams("gid", gid)
                .addParams("type", giftid)
                .build()
                .execute(new ToGoLbCallback(this, listener));
    }

}
