/*
 * A Gson TypeToken subclass that captures the type List<SearchInfo> for parsing JSON arrays, and
 * it keeps a reference to its SearchListCallback.
 */
package drametix.bjkyzh.yxpt.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.SearchInfo;

class SearchInfoListType extends TypeToken<List<SearchInfo>> {

    final SearchListCallback owner;

    SearchInfoListType(SearchListCallback owner) {
        this.owner = owner;
    }


}
