/*
 * Callback for the search-as-you-type list. Code "1" makes the list view visible, parses "success"
 * into SearchInfo beans and binds a new adapter. Code "2" shows "success" as a message. Code "0"
 * does nothing.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;

import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.adapter.SearchListViewAdapter;
import drametix.bjkyzh.yxpt.bean.SearchInfo;
import drametix.bjkyzh.yxpt.util.ToastUtil;
import drametix.bjkyzh.yxpt.util.JsonUtil;

import okhttp3.Call;

class SearchListCallback extends StringCallback {

    final SearchActivity activity;

    SearchListCallback(SearchActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.toMap(response);
        String code = map.get("code");
        String success;
        if (!"0".equals(code)) {
            if ("1".equals(code)) {
                success = map.get("success");

                // The list view is made visible only when results arrive; the other codes leave
                // its visibility as it was.
                activity.listview.setVisibility(View.VISIBLE);
                Type listType = new SearchInfoListType(this).getType();

                List<SearchInfo> results = JsonUtil.toList(success, listType);
                // The parsed list is kept on the activity as well as in the adapter, so both refer
                // to the same results.
                activity.searchResults = results;
                activity.adapter = new SearchListViewAdapter(activity.hostActivity, results);
                activity.listview.setAdapter(activity.adapter);
            } else if ("2".equals(code)) {
                success = map.get("success");
                ToastUtil.show(activity.hostActivity, success);
            }
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil.show(activity.hostActivity, "网络连接失败");
    }
}
