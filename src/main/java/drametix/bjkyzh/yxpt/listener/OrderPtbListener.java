/*
 * Order callback whose success code Ptb_OrderFragment reads as "1" for data and "0" for empty.
 */
package drametix.bjkyzh.yxpt.listener;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.OrderPtbData;

public interface OrderPtbListener {

    void success(String code, List<OrderPtbData> list);
    void error(String msg);

}
