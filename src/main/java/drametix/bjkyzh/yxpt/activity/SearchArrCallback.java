/*
 * Callback for the full game search. It parses the result list into Home_ZX_Info beans and binds a
 * new SearchAdapter to the activity's detailed list view.
 */
package drametix.bjkyzh.yxpt.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.adapter.SearchAdapter;
import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

import okhttp3.Call;

/**
 * Shows the games the full search finds: code "1" lists them, "2" says none was found.
 */
class SearchArrCallback extends StringCallback {
    final SearchArrActivity activity;

    SearchArrCallback(SearchArrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.toMap(response);
        String code = map.get("code");
        if ("1".equals(code)) {
            // The list is read from the "success" field, with HomeListTypeToken giving Gson the
            // element type.
            List<Home_ZX_Info> games = JsonUtil.toList(map.get("success"), new HomeListTypeToken(this).getType());
            activity.adapter = new SearchAdapter(activity.hostActivity, games);
            activity.detailedListView.setAdapter(activity.adapter);
        } else if ("2".equals(code)) {
            // On code "2" the "success" field holds the message text, not a list.
            ToastUtil.show(activity.hostActivity, map.get("success"));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }
}
