/*
 * Parses the points reply. The ponts entry is passed on as it is, and on code "1" the data entry
 * is parsed again as a JSON array, with Gson mapping each element to MyScoreData. A network
 * failure sends the exception's text to error.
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

import drametix.bjkyzh.yxpt.bean.MyScoreData;
import drametix.bjkyzh.yxpt.listener.MyScoreListener;
import drametix.bjkyzh.yxpt.util.JsonUtil;

import okhttp3.Call;

class MyScoreCallback extends StringCallback {
    final MyScoreListener listener;

    MyScoreCallback(MyScoreApi owner, MyScoreListener listener) {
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
        // The key is read as ponts exactly; a reply without that key leaves points null.
        String points = (String) map.get("ponts");
        String data = (String) map.get("data");
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        JsonArray array ;
        List<MyScoreData> scoreDatas = new ArrayList<>();
        if (code.equals("1")) {
             array = parser.parse(data).getAsJsonArray();
            for (JsonElement element : array) {
                MyScoreData myScoreData = gson.fromJson(element, MyScoreData.class);
                scoreDatas.add(myScoreData);
            }
        }

        // The listener gets the code as well, so for codes other than "1" it receives points with
        // an empty list.
        listener.success(code,points,scoreDatas);
    }
}
