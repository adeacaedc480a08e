/*
 * Keeps one shared list of activities behind a lazily created singleton.
 */
package drametix.bjkyzh.yxpt.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's registry of open screens.
 */
public class ActivityStack {
    private static ActivityStack instance;
    private final List<Activity> activities = new ArrayList<>();

    /**
     * synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * Finishes each listed activity, then empties the list.
     */
    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Empties the list without finishing anything.
     */
    public void release() {
        activities.clear();
    }
}
