/*
 * Shows short toasts from any thread; a call made off the main thread is reposted to the main
 * looper, and null text is ignored.
 */
package drametix.bjkyzh.yxpt.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, CharSequence text) {
        if (text == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            // The reposted call runs on the main thread, so it takes the direct branch the second
            // time.
            new Handler(Looper.getMainLooper()).post(() -> show(context, text));
        }
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }
}
