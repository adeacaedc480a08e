/*
 * Contract implemented by ZxHomeRequester for loading the home game list without parameters.
 */
package drametix.bjkyzh.yxpt.net.api;

import android.app.Activity;

import drametix.bjkyzh.yxpt.listener.Home_ZX_Listener;

public interface HomeZxApi
{
    void loadHomeZx(Activity activity, Home_ZX_Listener listener);
}
