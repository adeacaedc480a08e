package drametix.bjkyzh.yxpt.listener;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.MyScoreData;

/**
 * success also passes ptb alongside the code and the list.
 */
public interface MyScoreListener {
    void success(String code,String ptb, List<MyScoreData> list);
    void error(String msg);

}
