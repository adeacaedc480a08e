/*
 * Callback for buy-history loads: success passes a code and a BuyHistoryData list, and error
 * passes a message.
 */
package drametix.bjkyzh.yxpt.listener;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.BuyHistoryData;

public interface BuyHistoryListener {

    void success(String code, List<BuyHistoryData> data);
    void error(String msg);

}
