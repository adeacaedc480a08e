/*
 * Handles the gift-info reply. On code "1" it parses the lb entry into a Game_Lb_DataInfo and the
 * xglb entry into a list of GiftVertical, then passes both to the listener. A network failure and
 * any other code only show a fixed toast on the activity; the listener hears nothing in those
 * cases.
 */
package drametix.bjkyzh.yxpt.net;

import android.app.Activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.bean.Game_Lb_DataInfo;
import drametix.bjkyzh.yxpt.bean.GiftVertical;
import drametix.bjkyzh.yxpt.listener.GameLBDataListener;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

import okhttp3.Call;

class GameLbCallback extends StringCallback {
    final GameLbApi owner;
    final Activity activity;
    final GameLBDataListener listener;

    GameLbCallback(GameLbApi owner, Activity activity, GameLBDataListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil.showToast(activity, "123");
    }

    @Override
    public void onResponse(String response, int id) {
        Map map = JsonUtil.toMap(response);

        // The code entry has to be present, since equals is called on it; lb and xglb are read as
        // JSON text and parsed again with their own type tokens.
        if (((String) map.get("code")).equals("1")) {

            String lb = (String) map.get("lb");
            String xglb = (String) map.get("xglb");

            Type gameLbInfoType = new GameLbInfoType(this).getType();
            Type giftVerticalListType = new GiftVerticalListType(this).getType();
            Game_Lb_DataInfo game_lb_info = JsonUtil.fromJson(lb, gameLbInfoType);
            List<GiftVertical> giftVerticals = JsonUtil.parseList(xglb, giftVerticalListType);

            listener.Success(game_lb_info,giftVerticals);

        } else {
            ToastUtil.showToast(activity, "456");
        }

    }
}
