package drametix.bjkyzh.yxpt.listener;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.OrderPtbData;

/**
 * Ptb_OrderFragment treats code "1" as data present and "0" as empty.
 */
public interface OrderPtbListener {

    void sucess(String code, List<OrderPtbData> list);
    void error(String msg);

}
