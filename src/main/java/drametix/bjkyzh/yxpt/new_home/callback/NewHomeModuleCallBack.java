/*
 * Receives the home-page request's outcome: a list of parsed beans, or an error message.
 */
package drametix.bjkyzh.yxpt.new_home.callback;

import java.util.List;

import drametix.bjkyzh.yxpt.new_home.entity.Home_JsonRootBean;

public interface NewHomeModuleCallBack {
    void getDataSuccess(List<Home_JsonRootBean> list);

    void getDataError(String errorMsg);
}
