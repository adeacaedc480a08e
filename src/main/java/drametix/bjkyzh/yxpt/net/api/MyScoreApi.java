/*
 * Contract for loading a user's score by uid into a MyScoreListener.
 */
package drametix.bjkyzh.yxpt.net.api;

import android.app.Activity;

import drametix.bjkyzh.yxpt.listener.MyScoreListener;

public interface MyScoreApi
{
    void loadMyScore(Activity activity, String uid, MyScoreListener listener);
}
