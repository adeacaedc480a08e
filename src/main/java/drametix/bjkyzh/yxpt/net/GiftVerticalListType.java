/*
 * Gson type token for a list of GiftVertical, used by GameLbCallback to parse the xglb entry into
 * typed elements.
 */
package drametix.bjkyzh.yxpt.net;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.GiftVertical;

class GiftVerticalListType extends TypeToken<List<GiftVertical>> {
    final GameLbCallback callback;

    GiftVerticalListType(GameLbCallback callback) {
        this.callback = callback;
    }
}
