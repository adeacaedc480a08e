/*
 * Parses the ptb order reply into OrderPtbData. On code "1" the data text becomes a JSON array and
 * each element is mapped by Gson; success then gets the code and the list, which stays empty for
 * other codes.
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

import drametix.bjkyzh.yxpt.bean.OrderPtbData;
import drametix.bjkyzh.yxpt.listener.OrderPtbListener;
import drametix.bjkyzh.yxpt.util.JsonUtil;

import okhttp3.Call;

class OrderPtbCallback extends StringCallback {
    final OrderPtbListener listener;

    OrderPtbCallback(OrderApi owner, OrderPtbListener listener) {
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

        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        JsonArray array ;
        List<OrderPtbData> ptbDatas = new ArrayList<>();
        if (code.equals("1")) {
            // Gson maps each element by field name, so an entry missing a field leaves it at its
            // default, such as null for strings.
            array = parser.parse(data).getAsJsonArray();
            for (JsonElement element : array) {
                OrderPtbData ptbData = gson.fromJson(element, OrderPtbData.class);
                ptbDatas.add(ptbData);
            }
        }

        listener.success(code,ptbDatas);
    }
}
