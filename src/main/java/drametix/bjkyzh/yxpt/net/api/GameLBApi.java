/*
 * Contract for loading gift information for one id into a GameLBDataListener.
 */
package drametix.bjkyzh.yxpt.net.api;

import android.app.Activity;

import drametix.bjkyzh.yxpt.listener.GameLBDataListener;

public interface GameLBApi
{
    void loadGiftInfo(Activity activity, String id, GameLBDataListener listener);
}
