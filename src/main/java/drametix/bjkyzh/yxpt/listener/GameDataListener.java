/*
 * Callback giving either a loaded GameDataInfo on success or an error message.
 */
package drametix.bjkyzh.yxpt.listener;

import drametix.bjkyzh.yxpt.bean.GameDataInfo;

public interface GameDataListener {

    void success(GameDataInfo datainfo);
    void error(String msg);

}
