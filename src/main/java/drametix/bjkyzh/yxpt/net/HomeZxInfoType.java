/*
 * Gson type token for one Home_ZX_Info, shared by HomePhCallback for all three top entries.
 */
package drametix.bjkyzh.yxpt.net;

import com.google.gson.reflect.TypeToken;

import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;

class HomeZxInfoType extends TypeToken<Home_ZX_Info> {
    final HomePhCallback callback;

    HomeZxInfoType(HomePhCallback callback) {
        this.callback = callback;
    }
}
