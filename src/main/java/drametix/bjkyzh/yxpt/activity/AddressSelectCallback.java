/*
 * Handles the address-list reply for the address picker. Code "1" parses "data" as a JSON array of
 * Address beans, replaces the activity's list and binds a new AddressAdapter. Codes "0" and "2"
 * show the server message. A network error shows the exception text. The loading indicator is
 * hidden on both paths.
 */
package drametix.bjkyzh.yxpt.activity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.adapter.AddressAdapter;
import drametix.bjkyzh.yxpt.bean.Address;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

class AddressSelectCallback extends StringCallback {
    final AddressSelectActivity activity;

    AddressSelectCallback(AddressSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LoadingUtil.setLoading(activity, false);
        ToastUtil2.show(e.toString());
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.toMap(response);
        String code = map.get("code");
        String message = map.get("message");
        String data = map.get("data");
        if (code.equals("0")) {
            ToastUtil2.show(message);
        } else if (code.equals("1")) {
            JsonParser parser = new JsonParser();
            JsonArray list = parser.parse(data).getAsJsonArray();
            Gson gson = new Gson();
            // A new list replaces the old one, so a reload shows only the latest reply instead of
            // adding to earlier entries.
            activity.addresses = new ArrayList<Address>();
            for (JsonElement element : list) {
                Address address = gson.fromJson(element, Address.class);
                activity.addresses.add(address);
            }
            // The adapter is rebuilt around the new list on each success, using the
            // act_address_item row layout.
            activity.adapter = new AddressAdapter(activity, R.layout.act_address_item, activity.addresses);
            activity.listView.setAdapter(activity.adapter);
        } else if (code.equals("2")) {
            ToastUtil2.show(message);
        }
        // Runs for every code, including codes other than "0", "1" and "2", which show no message.
        LoadingUtil.setLoading(activity, false);
    }
}
