/*
 * Gson type token for GameDataInfo; it also keeps the callback that created it.
 */
package drametix.bjkyzh.yxpt.net;

import com.google.gson.reflect.TypeToken;

import drametix.bjkyzh.yxpt.bean.GameDataInfo;

class GameDataInfoType extends TypeToken<GameDataInfo> {
    final GameDataCallback callback;

    GameDataInfoType(GameDataCallback callback) {
        this.callback = callback;
    }
}
