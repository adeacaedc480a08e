/*
 * Callback giving a response code and a MyGiftData list, or an error message.
 */
package drametix.bjkyzh.yxpt.listener;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.MyGiftData;

public interface MyGiftListener {

    void success(String code, List<MyGiftData> list);
    void error(String msg);

}
