package drametix.bjkyzh.yxpt.listener;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.GameData_XQ_frg1_Info;
import drametix.bjkyzh.yxpt.bean.GameData_XQ_frg2_Info;

/**
 * Success delivers the frg1 and frg2 data plus the imgs text together.
 */
public interface GameDataXqListener {
    void Success(GameData_XQ_frg1_Info frg1_info, List<GameData_XQ_frg2_Info> data, String imgs);
    void Error(String error);
}
