/*
 * Contract for two order loads by uid, one for game orders and one for Ptb orders, each with its
 * own listener.
 */
package drametix.bjkyzh.yxpt.net.api;

import android.app.Activity;

import drametix.bjkyzh.yxpt.listener.OrderGameListener;
import drametix.bjkyzh.yxpt.listener.OrderPtbListener;

public interface OrderApi
{
    void loadOrderGames(Activity activity, String uid, OrderGameListener listener);

    void loadOrderPtb(Activity activity, String uid, OrderPtbListener listener);
}
