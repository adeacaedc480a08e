package drametix.bjkyzh.yxpt.net.api;

import android.app.Activity;

import drametix.bjkyzh.yxpt.listener.ServiceLinstener;

public interface ServiceApi
{
    void loadService(Activity activity, ServiceLinstener listener);
}
