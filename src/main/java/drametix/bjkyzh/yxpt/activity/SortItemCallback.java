/*
 * Callback for one category's game list. It hides loading, then on code "1" turns the "game" array
 * into SortItem beans for the list view. Any other code shows the server message.
 */
package drametix.bjkyzh.yxpt.activity;

import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.adapter.SortItemAdapter;
import drametix.bjkyzh.yxpt.bean.SortItem;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

/**
 * Lists the games of one category from the aznewfenleigame reply.
 */
class SortItemCallback extends StringCallback {
    final SortItemActivity activity;

    SortItemCallback(SortItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        // Loading is hidden before parsing, so it is gone whatever the reply holds.
        LoadingUtil.setLoading(activity, false);
        Map<String, String> map = JsonUtil.toMap(response);
        if ("1".equals(map.get("code"))) {
            // The anonymous TypeToken subclass keeps List<SortItem> as the element type for Gson.
            List<SortItem> games = JsonUtil.toList(map.get("game"), new TypeToken<List<SortItem>>() {
            }.getType());
            // Each row uses the home screen's game item layout, frag_home_games_item.
            activity.listView.setAdapter(new SortItemAdapter(activity, R.layout.frag_home_games_item, games));
        } else {
            ToastUtil2.show(map.get("message"));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LoadingUtil.setLoading(activity, false);
        ToastUtil2.show("网络连接失败,请稍后重试");
    }
}
