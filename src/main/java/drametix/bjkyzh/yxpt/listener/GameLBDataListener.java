/*
 * Callback whose Success delivers a Game_Lb_DataInfo together with its GiftVertical list, while
 * error gives a message.
 */
package drametix.bjkyzh.yxpt.listener;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.Game_Lb_DataInfo;
import drametix.bjkyzh.yxpt.bean.GiftVertical;

public interface GameLBDataListener {
    void Success(Game_Lb_DataInfo info,  List<GiftVertical> data);
    void error(String msg);
}
