/*
 * Gson type token for a list of Home_ZT_Info, used by HomeZtCallback to parse the news entry.
 */
package drametix.bjkyzh.yxpt.net;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.Home_ZT_Info;

class HomeZtListType extends TypeToken<List<Home_ZT_Info>> {
    final HomeZtCallback callback;

    HomeZtListType(HomeZtCallback callback) {
        this.callback = callback;
    }
}
