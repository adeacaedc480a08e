package drametix.bjkyzh.yxpt.listener;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.MyScoreData;

/**
 * success also passes points alongside the code and the list.
 */
public interface MyScoreListener {
    void success(String code,String points, List<MyScoreData> list);
    void error(String msg);

}
