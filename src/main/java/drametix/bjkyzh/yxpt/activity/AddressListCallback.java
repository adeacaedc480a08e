/*
 * Handles the server's reply to an address-list request and fills the AddressActivity list view.
 * On code "1" it parses the "data" string as a JSON array, turns each element into an Address with
 * Gson, and attaches a new AddressAdapter over that list. Codes "0" and "2" only show the server's
 * message. The loading indicator is dismissed after every reply and on errors.
 */
package drametix.bjkyzh.yxpt.activity;

import com.google.gson.JsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.adapter.AddressAdapter;
import drametix.bjkyzh.yxpt.bean.Address;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

class AddressListCallback extends StringCallback {
    final AddressActivity activity;

    AddressListCallback(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LoadingUtil.show(activity.activity, false);
        // The raw exception text is shown to the user.
        ToastUtil2.show(e.toString());
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> dataMap = JsonUtil.toMap(response);
        String code = dataMap.get("code");
        String message = dataMap.get("message");
        String data = dataMap.get("data");
        if (code.equals("0")) {
            ToastUtil2.show(message);
        } else if (code.equals("1")) {
            JsonArray array = new JsonParser().parse(data).getAsJsonArray();
            Gson gson = new Gson();
            // A fresh list replaces the old one, so reloading does not append duplicates.
            activity.addresses = new ArrayList<>();
            for (JsonElement elem : array) {
                Address current = gson.fromJson(elem, Address.class);
                activity.addresses.add(current);
            }
            // A new adapter is built for every successful reply instead of refreshing the old one.
            activity.adapter = new AddressAdapter(activity, R.layout.act_address_item, activity.addresses);
            activity.listView.setAdapter(activity.adapter);
        } else if (code.equals("2")) {
            ToastUtil2.show(message);
        }
        // Runs after every code, including ones matched by no branch, which show nothing.
        LoadingUtil.show(activity.activity, false);
    }
}
