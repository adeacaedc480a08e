package drametix.bjkyzh.yxpt.net.api;

import android.app.Activity;

import drametix.bjkyzh.yxpt.listener.GameLBDataListener;

public interface GameLBApi
{
    void loadGameList(Activity activity, String id, GameLBDataListener listener);
}
