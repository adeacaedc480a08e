/*
 * Unpacks the contact reply. On code "1" the data entry is parsed again as a map, and its email,
 * phone, weixin, qq, company, logo_b, domainkey and add values go to Success along with the raw
 * data text. Any other code sends the reply's message to Error, the same method a network failure
 * uses.
 */
package drametix.bjkyzh.yxpt.net;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.listener.ServiceListener;
import drametix.bjkyzh.yxpt.util.JsonUtil;

import okhttp3.Call;

class ServiceCallback extends StringCallback {
    final ServiceListener listener;

    ServiceCallback(ServiceApi owner, ServiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        listener.Error(e.toString());
    }

    @Override
    public void onResponse(String response, int id) {

        Map responseMap = JsonUtil.toMap(response);
        String code = (String) responseMap.get("code");
        if ("1".equals(code)) {
            String data = (String) responseMap.get("data");
            Map map = JsonUtil.toMap(data);
            String email = (String) map.get("email");
            String phone = (String) map.get("phone");
            String wx = (String) map.get("weixin");
            String qq = (String) map.get("qq");
            String company = (String) map.get("company");
            String logo = (String) map.get("logo_b");
            String domainkey = (String) map.get("domainkey");
            String add = (String) map.get("add");

            // Success takes company and logo before qq, which differs from the order in which the
            // values are read, so the arguments have to stay in this order.
            listener.Success(code,data,email, phone, wx,company,logo,qq,domainkey,add);


        } else {
            listener.Error((String) responseMap.get("message"));
        }


    }
}
