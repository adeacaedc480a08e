/*
 * Splits the game-detail reply into an info object, a list of games and the info's imgs string,
 * and hands all three to the listener in one Success call. The info and game entries are read as
 * JSON text and parsed again, each with its own type token. A network failure sends a fixed
 * message to Error.
 */
package drametix.bjkyzh.yxpt.net;

import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.bean.GameData_XQ_frg1_Info;
import drametix.bjkyzh.yxpt.bean.GameData_XQ_frg2_Info;
import drametix.bjkyzh.yxpt.listener.GameDataXqListener;
import drametix.bjkyzh.yxpt.util.JsonUtil;

import okhttp3.Call;

class GameDataXqCallback extends StringCallback {
    final GameDataApi owner;
    final GameDataXqListener listener;

    GameDataXqCallback(GameDataApi owner, GameDataXqListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(String response, int id) {
        Map map = JsonUtil.toMap(response);

        String infoJson = (String) map.get("info");
        String gamesJson = (String) map.get("game");

        Type gameListType = new GameDataXqListType(this).getType();
        Type infoType = new GameDataXqInfoType(this).getType();
        GameData_XQ_frg1_Info frg1_Info = JsonUtil.fromJson(infoJson, infoType);


        // The info text is parsed a second time, as a map, only to pull out imgs, which Success
        // takes as a separate argument.
        Map infoMap = JsonUtil.toMap(infoJson);

        String imgs = (String) infoMap.get("imgs");

        List<GameData_XQ_frg2_Info> gameList = JsonUtil.parseList(gamesJson, gameListType);

        listener.Success(frg1_Info,gameList,imgs);

        Log.e("游戏详情",frg1_Info.toString());
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        listener.Error("网络连接失败,请稍后重试");
    }
}
