/*
 * Refreshes NewGamesActivity's game list from a loaded result, or toasts the error message.
 */
package drametix.bjkyzh.yxpt.activity;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;
import drametix.bjkyzh.yxpt.listener.Home_ZX_Listener;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

class NewGamesListener implements Home_ZX_Listener {
    final NewGamesActivity activity;

    NewGamesListener(NewGamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Success(List<Home_ZX_Info> data) {
        // The list is cleared and refilled in place, so an adapter built on activity.games shows
        // the new rows after notifyDataSetChanged.
        activity.games.clear();
        activity.games.addAll(data);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void Error(String message) {
        ToastUtil2.show(message);
    }
}
