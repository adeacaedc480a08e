/*
 * Handles the reply to the collection list request for CollectionActivity. The JSON reply is
 * turned into a string map and its message is toasted, and on code "1" activity.collectList and
 * the list view's adapter are rebuilt from the reply's list. The loading indicator is hidden at
 * the end of a normal reply, and also on a network error, which toasts the exception text.
 */
package drametix.bjkyzh.yxpt.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.adapter.CollectAdapter;
import drametix.bjkyzh.yxpt.bean.CollectList;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

class CollectCallback extends StringCallback {
    final CollectionActivity activity;

    CollectCallback(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LoadingUtil.showLoading(activity, false);
        ToastUtil2.show(e.toString());
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.toMap(response);
        ToastUtil2.show(map.get("message"));

        String code = map.get("code");
        if (code.equals("1")) {
            String list = map.get("list");
            // The list entry comes back as JSON text inside the string map, so it is parsed again
            // into an array before Gson maps each element to a CollectList.
            JsonArray array = new JsonParser().parse(list).getAsJsonArray();
            Gson gson = new Gson();
            // A fresh list replaces any earlier one, so repeating the request does not append
            // duplicate rows.
            activity.collectList = new ArrayList<>();
            for (JsonElement o : array) {
                CollectList bean = gson.fromJson(o, CollectList.class);
                // Entries whose info is null are dropped: three elements with one lacking info
                // give a two-row adapter.
                if (bean.getInfo() != null) {
                    activity.collectList.add(bean);
                }
            }
            CollectAdapter collectAdapter = new CollectAdapter(activity, R.layout.collect_item, activity.collectList);
            activity.listView.setAdapter(collectAdapter);


            Log.e("数据", "onResponse: " + activity.collectList);
        }
        LoadingUtil.showLoading(activity, false);
    }
}
