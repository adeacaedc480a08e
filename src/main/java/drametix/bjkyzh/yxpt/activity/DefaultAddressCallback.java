/*
 * Picks the default delivery address for a product order. The reply's "data" array is parsed into
 * Address beans, and the first one fills the activity's address id, address text, consignee name
 * and mobile. Codes "0" and "2" show the server message instead.
 */
package drametix.bjkyzh.yxpt.activity;

import com.google.gson.JsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.bean.Address;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

class DefaultAddressCallback extends StringCallback {
    final ProductActivity activity;

    DefaultAddressCallback(ProductActivity productActivity) {
        activity = productActivity;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        ToastUtil2.show(e.toString());
    }

    @Override
    public void onResponse(String response, int i) {
        Map<String, String> map = JsonUtil.toMap(response);
        String code = map.get("code");
        String message = map.get("message");
        String data = map.get("data");
        if (code.equals("0")) {
            ToastUtil2.show(message);
        } else if (code.equals("1")) {
            JsonArray jsonArray = new JsonParser().parse(data).getAsJsonArray();
            Gson gson = new Gson();
            List arrayList = new ArrayList();
            Iterator it = jsonArray.iterator();
            while (it.hasNext()) {
                arrayList.add((Address) gson.fromJson((JsonElement) it.next(), Address.class));
            }
            // An empty list returns before any field is set, so values already on the activity
            // stay as they were.
            if (arrayList.isEmpty()) {
                return;
            }
            activity.addressId = ((Address) arrayList.get(0)).getId();
            // The address is province, city and street joined with no separator, e.g. "P", "C" and
            // "S" give "PCS".
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(((Address) arrayList.get(0)).getProvince());
            stringBuilder.append(((Address) arrayList.get(0)).getCity());
            stringBuilder.append(((Address) arrayList.get(0)).getUaddress());
            activity.userAddress = stringBuilder.toString();
            activity.userName = ((Address) arrayList.get(0)).getConsignee();
            activity.userPhone = ((Address) arrayList.get(0)).getMobile();
            // Only the address text is displayed; the id, name and phone are stored for later use
            // by the activity.
            activity.addressView.setText(activity.userAddress);
        } else if (code.equals("2")) {
            ToastUtil2.show(message);
        }
    }
}
