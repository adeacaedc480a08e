/*
 * Relays the outcome of the ToGoLBListener request to GameLBDataActivity: an error message is
 * toasted, while a success message is handed to showCardDialog for display.
 */
package drametix.bjkyzh.yxpt.activity;

import drametix.bjkyzh.yxpt.listener.ToGoLBListener;
import drametix.bjkyzh.yxpt.util.ToastUtil;

/**
 * 类描述：礼包活动相关回调
 */
class GameLBCallback implements ToGoLBListener {
    final GameLBDataActivity activity;

    GameLBCallback(GameLBDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void error(String message) {
        ToastUtil.show(activity.activity, message);
    }

    @Override
    public void success(String message) {
        activity.showCardDialog(message);
    }
}
