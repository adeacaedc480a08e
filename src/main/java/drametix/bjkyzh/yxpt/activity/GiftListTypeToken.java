package drametix.bjkyzh.yxpt.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.GiftVertical;

/**
 * Subclassing TypeToken keeps the generic List<GiftVertical> type for Gson at runtime.
 */
class GiftListTypeToken extends TypeToken<List<GiftVertical>> {
    final LbSearchCallback activity;

    GiftListTypeToken(LbSearchCallback activity) {
        this.activity = activity;
    }
}
