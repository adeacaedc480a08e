/*
 * Subclasses Gson's TypeToken so that List<Home_ZX_Info> keeps its element type at runtime; the
 * search callback that created it is stored as owner.
 */
package drametix.bjkyzh.yxpt.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;

class HomeListTypeToken extends TypeToken<List<Home_ZX_Info>> {

    final SearchArrCallback owner;

    HomeListTypeToken(SearchArrCallback owner) {
        this.owner = owner;
    }
}
