/*
 * Callback for game orders: success carries a code and an OrderGameData list, and error carries a
 * message.
 */
package drametix.bjkyzh.yxpt.listener;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.OrderGameData;

public interface OrderGameListener {
    void success(String code, List<OrderGameData> list);
    void error(String msg);
}
