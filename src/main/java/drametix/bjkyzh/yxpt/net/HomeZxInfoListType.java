/*
 * Gson type token for a list of Home_ZX_Info, used by HomePhCallback for the games entry.
 */
package drametix.bjkyzh.yxpt.net;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;

class HomeZxInfoListType extends TypeToken<List<Home_ZX_Info>> {
    final HomePhCallback callback;

    HomeZxInfoListType(HomePhCallback callback) {
        this.callback = callback;
    }
}
