/*
 * Turns the gift list reply for MyGiftRequester into MyGiftData objects. Every reply reaches the
 * listener's success with the raw code and a list, and a network failure passes the exception text
 * to error.
 */
package drametix.bjkyzh.yxpt.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.bean.MyGiftData;
import drametix.bjkyzh.yxpt.listener.MyGiftListener;
import drametix.bjkyzh.yxpt.util.JsonUtil;

import okhttp3.Call;

class MyGiftCallback extends StringCallback
{
    final MyGiftRequester owner;
    final MyGiftListener listener;

    MyGiftCallback(MyGiftRequester owner, MyGiftListener listener)
    {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onError(Call call, Exception e, int id)
    {
        listener.error(e.toString());
    }

    @Override
    public void onResponse(String response, int id)
    {
        Map map = JsonUtil.toMap(response);
        String code = (String) map.get("code");

        // Created before the check, so the listener gets an empty list rather than null when the
        // code is not "1".
        List<MyGiftData> list = new ArrayList<>();
        if (code.equals("1"))
        {
            String data = (String) map.get("list");
            Gson gson = new Gson();
            // The "list" field is itself a JSON string. It is parsed here as an array, and each
            // element is mapped to MyGiftData with Gson.
            for (JsonElement jsonElement : new JsonParser().parse(data).getAsJsonArray())
            {
                MyGiftData bean = gson.fromJson(jsonElement, MyGiftData.class);
                list.add(bean);
            }
        }
        listener.success(code, list);
    }
}
