/*
 * Contract for two game loads by gid: a detail call that also takes the user id, and a plain data
 * call.
 */
package drametix.bjkyzh.yxpt.net.api;

import android.app.Activity;

import drametix.bjkyzh.yxpt.listener.GameDataListener;
import drametix.bjkyzh.yxpt.listener.GameDataXqListener;

public interface GameDataApi
{
    void loadGameDetail(Activity activity, String gid, String uid, GameDataXqListener listener);

    void loadGameData(Activity activity, String gid, GameDataListener listener);
}
