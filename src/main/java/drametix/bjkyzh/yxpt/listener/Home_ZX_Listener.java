/*
 * Callback delivering a Home_ZX_Info list on Success, or an error text.
 */
package drametix.bjkyzh.yxpt.listener;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;

public interface Home_ZX_Listener {

    void Success(List<Home_ZX_Info> list);

    void Error(String error);

}
