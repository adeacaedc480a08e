/*
 * Gson type token for a list of Home_ZX_Info, holding the GameListCallback instance passed to its
 * constructor.
 */
package drametix.bjkyzh.yxpt.net;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;

class HomeZxNewsListType extends TypeToken<List<Home_ZX_Info>> {
    final GameListCallback callback;

    HomeZxNewsListType(GameListCallback callback) {
        this.callback = callback;
    }
}
