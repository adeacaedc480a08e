/*
 * Callback returning updated UserDataInfo on Success, or an error message.
 */
package drametix.bjkyzh.yxpt.listener;

import drametix.bjkyzh.yxpt.bean.UserDataInfo;

public interface ModifUserDataListener {

    void Success(UserDataInfo userDataInfo);
    void error(String msg);

}
