/*
 * Turns the game-order reply into a list of OrderGameData. The code and data entries are read as
 * strings, and on code "1" data is parsed as a JSON array whose elements Gson maps one by one. A
 * network failure sends the exception's text to error.
 */
package drametix.bjkyzh.yxpt.net;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.bean.OrderGameData;
import drametix.bjkyzh.yxpt.listener.OrderGameListener;
import drametix.bjkyzh.yxpt.util.JsonUtil;

import okhttp3.Call;

class OrderGameCallback extends StringCallback {
    final OrderGameListener listener;

    OrderGameCallback(OrderApi owner, OrderGameListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        listener.error(e.toString());
    }

    @Override
    public void onResponse(String response, int id) {
        Map map = JsonUtil.toMap(response);
        String code = (String) map.get("code");
        String data = (String) map.get("data");

        // The list is created before the code check, so the listener gets an empty list, not null,
        // when the code is not "1".
        List<OrderGameData> orderGameDatas = new ArrayList<>();
        if (code.equals("1")) {
            JsonParser jsonParser = new JsonParser();
            // data must hold a JSON array; an object or any other value makes getAsJsonArray
            // throw.
            JsonArray jsonArray = jsonParser.parse(data).getAsJsonArray();
            Gson gson = new Gson();
            for (JsonElement jsonElement : jsonArray) {
                OrderGameData orderGameData = gson.fromJson(jsonElement, OrderGameData.class);
                orderGameDatas.add(orderGameData);
            }
        }

        listener.success(code, orderGameDatas);
    }
}
