/*
 * Gson type token for a list of GameData_XQ_frg2_Info, so the game entry parses into typed list
 * elements.
 */
package drametix.bjkyzh.yxpt.net;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.GameData_XQ_frg2_Info;

class GameDataXqListType extends TypeToken<List<GameData_XQ_frg2_Info>> {
    final GameDataXqCallback callback;

    GameDataXqListType(GameDataXqCallback callback) {
        this.callback = callback;
    }
}
