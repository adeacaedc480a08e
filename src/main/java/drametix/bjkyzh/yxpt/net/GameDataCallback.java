/*
 * Parses the plain game-data reply into a GameDataInfo, stores it on the GameDataApi that sent the
 * request and passes it to the listener; a network failure reports a fixed message instead.
 */
package drametix.bjkyzh.yxpt.net;

import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;

import drametix.bjkyzh.yxpt.bean.GameDataInfo;
import drametix.bjkyzh.yxpt.listener.GameDataListener;
import drametix.bjkyzh.yxpt.util.JsonUtil;

import okhttp3.Call;

class GameDataCallback extends StringCallback {
    final GameDataApi owner;
    final GameDataListener listener;

    GameDataCallback(GameDataApi owner, GameDataListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(String response, int id) {

        JsonUtil.toMap(response);

        // GameDataInfoType supplies the full generic type that JsonUtil.fromJson needs for
        // GameDataInfo.
        Type gamedataInfotype = new GameDataInfoType(this).getType();
        // the parsed result is kept on the owning api object
        owner.gameData = JsonUtil.fromJson(response, gamedataInfotype);

        // The listener gets the same object now held in owner.gameData, so a later reply replaces
        // what that field points to.
        listener.success(owner.gameData);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        listener.error("网络连接失败,请稍后重试");
    }
}
