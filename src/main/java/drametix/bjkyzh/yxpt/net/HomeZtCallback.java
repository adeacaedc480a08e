/*
 * Handles one page of topic news. On code "1" it parses the news list and reads the page counters,
 * then calls Success with the list, the current page and the max page. Code "0" shows a toast, and
 * a network error also only toasts.
 */
package drametix.bjkyzh.yxpt.net;

import android.app.Activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.bean.Home_ZT_Info;
import drametix.bjkyzh.yxpt.listener.Home_ZT_Listener;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

import okhttp3.Call;

class HomeZtCallback extends StringCallback {
    final HomeZtApi owner;
    final Home_ZT_Listener listener;
    final Activity activity;

    HomeZtCallback(HomeZtApi owner, Home_ZT_Listener listener, Activity activity) {
        this.owner = owner;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil.showToast(activity, "网络连接失败");
    }

    @Override
    public void onResponse(String response, int id) {
        Map map = JsonUtil.toMap(response);
        String code = (String) map.get("code");

        if (code.equals("1")) {
            String data = (String) map.get("news");
            // max_p and p arrive as strings and go through Integer.parseInt, so each must be
            // decimal digits; for example "3" and "1" give max page 3 and current page 1.
            int max_page = Integer.parseInt((String) map.get("max_p"));
            int current_p = Integer.parseInt((String) map.get("p"));

            List<Home_ZT_Info> data_zt = JsonUtil.parseList(data, new HomeZtListType(this).getType());

            listener.Success(data_zt, current_p, max_page);

        } else if (code.equals("0")) {
            ToastUtil.showToast(activity, "未添加新闻");
        }

    }
}
