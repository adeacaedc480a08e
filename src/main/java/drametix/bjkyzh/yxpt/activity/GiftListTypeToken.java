/*
 * Captures List<GiftVertical> as a full generic type, which a Class object cannot carry.
 * LbSearchCallback uses it so JsonUtil.fromJson builds a typed list.
 */
package drametix.bjkyzh.yxpt.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.GiftVertical;

class GiftListTypeToken extends TypeToken<List<GiftVertical>> {
    final LbSearchCallback owner;

    GiftListTypeToken(LbSearchCallback owner) {
        this.owner = owner;
    }
}
