/*
 * Contract for loading one numbered page of home data into a Home_ZT_Listener.
 */
package drametix.bjkyzh.yxpt.net.api;

import android.app.Activity;

import drametix.bjkyzh.yxpt.listener.Home_ZT_Listener;

public interface HomeZtApi
{
    void loadHomeZt(Activity activity, int page, Home_ZT_Listener listener);
}
