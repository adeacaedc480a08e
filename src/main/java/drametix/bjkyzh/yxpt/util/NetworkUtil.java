/*
 * Answers whether the device is online, using the system ConnectivityManager; canShare reuses that
 * answer, and getContext hands out the application Context held by App.
 */
package drametix.bjkyzh.yxpt.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import drametix.bjkyzh.yxpt.App;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network getActiveNetworkInfo gives null, which counts as offline rather
        // than throwing.
        return info != null && info.isConnected();
    }

    /**
     * Sharing needs the network, so the share button shows only when it is up.
     */
    public static boolean canShare(Context context) {
        return isNetworkAvailable(context);
    }

    public static Context getContext() {
        return App.getContext();
    }
}
