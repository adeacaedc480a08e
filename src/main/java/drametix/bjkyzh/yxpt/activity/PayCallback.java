/*
 * Turns the server's payment order reply into a PayReq and hands it to activity.wxApi to start
 * payment, then records pay_type "0" in the activity's preferences.
 */
package drametix.bjkyzh.yxpt.activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.util.JsonUtil;

import okhttp3.Call;

class PayCallback extends StringCallback {
    final MyPayActivity activity;

    PayCallback(MyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(String s, int i) {
        Map<String, String> map = JsonUtil.toMap(s);
        // Each PayReq field is copied from the reply key with the matching role; a key missing
        // from the map leaves that field null.
        PayReq payReq = new PayReq();
        payReq.appId = map.get("appid");
        payReq.partnerId = map.get("partnerid");
        payReq.prepayId = map.get("prepayid");
        payReq.packageValue = map.get("package");
        payReq.nonceStr = map.get("noncestr");
        payReq.timeStamp = map.get("timestamp");
        payReq.sign = map.get("sign");

        activity.wxApi.sendReq(payReq);
        // apply writes the preference in the background, so this call returns without waiting for
        // the disk.
        activity.prefs.edit().putString("pay_type", "0").apply();
    }
}
