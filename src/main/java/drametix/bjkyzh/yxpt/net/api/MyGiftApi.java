/*
 * Contract implemented by MyGiftRequester for loading a user's gifts by uid.
 */
package drametix.bjkyzh.yxpt.net.api;

import android.app.Activity;

import drametix.bjkyzh.yxpt.listener.MyGiftListener;

public interface MyGiftApi
{
    void loadMyGifts(Activity activity, String uid, MyGiftListener listener);
}
