/*
 * Gson type token for GameData_XQ_frg1_Info, holding the GameDataXqCallback that creates it when
 * parsing the info entry.
 */
package drametix.bjkyzh.yxpt.net;

import com.google.gson.reflect.TypeToken;

import drametix.bjkyzh.yxpt.bean.GameData_XQ_frg1_Info;

class GameDataXqInfoType extends TypeToken<GameData_XQ_frg1_Info> {
    final GameDataXqCallback callback;

    GameDataXqInfoType(GameDataXqCallback callback) {
        this.callback = callback;
    }
}
