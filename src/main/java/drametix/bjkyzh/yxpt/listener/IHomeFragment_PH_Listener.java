/*
 * Receiver for ranked Home_ZX_Info results: each of the top three on its own, all three plus the
 * remaining list at once, a plain item list, or an error.
 */
package drametix.bjkyzh.yxpt.listener;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;

public interface IHomeFragment_PH_Listener {
    void ph_Error(String msg);
    void PH_top2(Home_ZX_Info phtop2);
    void PH_top3(Home_ZX_Info phtop3);
    void PH_top1(Home_ZX_Info phtop1);
    void PHAll(Home_ZX_Info phtop1, Home_ZX_Info phtop2, Home_ZX_Info phtop3, List<Home_ZX_Info> list);
    void Ph_item(List<Home_ZX_Info> list);
}
