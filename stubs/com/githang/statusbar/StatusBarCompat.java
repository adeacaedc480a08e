// Stand-in for the StatusBarCompat library (com.githang.statusbar), which no registry serves:
// colours the status bar of the activity's window.
package com.githang.statusbar;

import android.app.Activity;

public class StatusBarCompat {
    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
