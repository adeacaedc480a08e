/*
 * Contract for loading service data without parameters into a ServiceListener.
 */
package drametix.bjkyzh.yxpt.net.api;

import android.app.Activity;

import drametix.bjkyzh.yxpt.listener.ServiceListener;

public interface ServiceApi
{
    void loadService(Activity activity, ServiceListener listener);
}
