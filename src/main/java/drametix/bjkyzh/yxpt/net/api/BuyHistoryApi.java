/*
 * Contract for loading a user's purchase history by uid into a BuyHistoryListener.
 */
package drametix.bjkyzh.yxpt.net.api;

import android.app.Activity;

import drametix.bjkyzh.yxpt.listener.BuyHistoryListener;

public interface BuyHistoryApi
{
    void loadBuyHistory(Activity activity, String uid, BuyHistoryListener listener);
}
