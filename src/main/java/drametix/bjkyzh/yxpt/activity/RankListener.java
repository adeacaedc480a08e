/*
 * Receives ranking results for RankActivity through the ranking listener interface. Ph_item
 * appends each batch to the activity's games list, and PHAll then refreshes the adapter. The
 * top-three and error callbacks do nothing, and page holds the page number this listener was
 * created for.
 */
package drametix.bjkyzh.yxpt.activity;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;
import drametix.bjkyzh.yxpt.listener.IHomeFragment_PH_Listener;

class RankListener implements IHomeFragment_PH_Listener {
    final RankActivity activity;
    final int page;

    RankListener(RankActivity rankActivity, int i) {
        activity = rankActivity;
        page = i;
    }

    @Override
    public void PH_top1(Home_ZX_Info info) {
    }

    @Override
    public void PH_top2(Home_ZX_Info info) {
    }

    @Override
    public void PH_top3(Home_ZX_Info info) {
    }

    @Override
    public void Ph_item(List<Home_ZX_Info> list) {
        // The batch is appended rather than replaced, so results from successive pages accumulate
        // in games.
        activity.games.addAll(list);
    }

    @Override
    public void PHAll(Home_ZX_Info top1, Home_ZX_Info top2, Home_ZX_Info top3, List<Home_ZX_Info> list) {
        // Both branches run the same refresh, so the page number does not change the outcome.
        if (page > 1) {
            activity.adapter.notifyDataSetChanged();
            // getItemCount() is one past the last index, so the removal is signalled at the
            // position just after the final row.
            activity.adapter.notifyItemRemoved(activity.adapter.getItemCount());
            return;
        }
        activity.adapter.notifyDataSetChanged();
        activity.adapter.notifyItemRemoved(activity.adapter.getItemCount());
    }

    @Override
    public void ph_Error(String error) {
    }
}
