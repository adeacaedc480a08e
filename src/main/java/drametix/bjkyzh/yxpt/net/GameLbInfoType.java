/*
 * Gson type token for Game_Lb_DataInfo, kept with the GameLbCallback that parses the lb entry.
 */
package drametix.bjkyzh.yxpt.net;

import com.google.gson.reflect.TypeToken;

import drametix.bjkyzh.yxpt.bean.Game_Lb_DataInfo;

class GameLbInfoType extends TypeToken<Game_Lb_DataInfo> {
    final GameLbCallback callback;

    GameLbInfoType(GameLbCallback callback) {
        this.callback = callback;
    }
}
