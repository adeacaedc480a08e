/*
 * Shows and hides a loading spinner per activity through setLoading, which the other public
 * methods forward to. The private overlay method finds the overlay on the decor view by its tag,
 * or builds and attaches it on first use, so repeated calls on one activity reuse a single view.
 */
package drametix.bjkyzh.yxpt.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * One loading overlay per activity: a ProgressBar over the window's decor view, so it can be
 * created before setContentView and stays on top of whatever content is set later.
 */
public class LoadingUtil {
    /**
     * PortalServerRule.loading looks the overlay up by this same string, so the two must change
     * together.
     */
    private static final String TAG = "drametix.bjkyzh.yxpt.util.LoadingUtil";

    /**
     * Creates the overlay ahead of time. A newly built overlay starts visible, since views default
     * to VISIBLE, and it stays that way until setLoading hides it.
     */
    public static void init(Activity activity) {
        overlay(activity);
    }

    public static void init(Activity activity, boolean loading) {
        setLoading(activity, loading);
    }

    public static void setLoading(Activity activity, boolean loading) {
        if (activity == null) {
            return;
        }
        overlay(activity).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public static void show(Activity activity, boolean loading) {
        setLoading(activity, loading);
    }

    public static void showLoading(Activity activity, boolean loading) {
        setLoading(activity, loading);
    }

    private static View overlay(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The lookup by tag is what keeps the overlay to one per window; a changed tag would add a
        // second overlay on every call.
        View overlay = decor.findViewWithTag(TAG);
        if (overlay == null) {
            FrameLayout layout = new FrameLayout(activity);
            layout.setTag(TAG);
            layout.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            decor.addView(layout, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            overlay = layout;
        }
        return overlay;
    }
}
