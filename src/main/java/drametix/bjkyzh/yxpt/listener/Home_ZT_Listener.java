/*
 * Single callback delivering a Home_ZT_Info list with the current and maximum page numbers.
 */
package drametix.bjkyzh.yxpt.listener;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.Home_ZT_Info;

public interface Home_ZT_Listener {

    void Success(List<Home_ZT_Info> list,int currentPage,int maxPage);

}
