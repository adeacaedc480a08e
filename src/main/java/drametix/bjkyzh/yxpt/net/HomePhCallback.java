/*
 * Builds the ranking data from the sorted-game reply: three top entries and a list of games, all
 * as Home_ZX_Info. On code "1" the data entry is parsed as a map whose top1, top2, top3 and games
 * values are JSON text, parsed again. The listener receives each piece through its own method and
 * then everything at once through PHAll. A network error both toasts and calls ph_Error; any other
 * code calls no listener method.
 */
package drametix.bjkyzh.yxpt.net;

import android.app.Activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;
import drametix.bjkyzh.yxpt.listener.IHomeFragment_PH_Listener;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.LogUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

import okhttp3.Call;

class HomePhCallback extends StringCallback {
    final Activity activity;
    final IHomeFragment_PH_Listener listener;

    HomePhCallback(HomePhApi owner, Activity activity, IHomeFragment_PH_Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil.showToast(activity, "加载失败");
        listener.ph_Error("error");
    }

    @Override
    public void onResponse(String response, int id) {
        Map map = JsonUtil.toMap(response);
        String code = (String) map.get("code");
        if ("1".equals(code)) {

            Map dataMap = JsonUtil.toMap((String) map.get("data"));

            String top1 = (String) dataMap.get("top1");
            String top2 = (String) dataMap.get("top2");
            String top3 = (String) dataMap.get("top3");

            // One type token serves all three top entries, since they share the Home_ZX_Info
            // shape.
            Type typeZx = new HomeZxInfoType(this).getType();


            Home_ZX_Info data_zx_top1 = JsonUtil.fromJson(top1, typeZx);
            Home_ZX_Info data_zx_top2 = JsonUtil.fromJson(top2, typeZx);
            Home_ZX_Info data_zx_top3 = JsonUtil.fromJson(top3, typeZx);

            // The separate top calls come before Ph_item and PHAll, so the listener sees the top
            // entries first.
            listener.PH_top1(data_zx_top1);
            listener.PH_top2(data_zx_top2);
            listener.PH_top3(data_zx_top3);


            String jsonZx = (String) dataMap.get("games");
            LogUtil.print("games--------->", jsonZx);

            List<Home_ZX_Info> data_zx_item = JsonUtil.parseList(jsonZx, new HomeZxInfoListType(this).getType());
            LogUtil.print("=-----item", data_zx_item.size() + "");
            listener.Ph_item(data_zx_item);

            listener.PHAll(data_zx_top1, data_zx_top2, data_zx_top3, data_zx_item);
        }
    }
}
