/*
 * Contract for loading one numbered page of home data into an IHomeFragment_PH_Listener.
 */
package drametix.bjkyzh.yxpt.net.api;

import android.app.Activity;

import drametix.bjkyzh.yxpt.listener.IHomeFragment_PH_Listener;

public interface HomePhApi
{
    void loadHomePh(Activity activity, IHomeFragment_PH_Listener listener, int page);
}
