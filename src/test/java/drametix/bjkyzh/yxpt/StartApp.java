/*
 * Drives the app from launch as a user would and prints the visible view tree of each screen to
 * standard output. follow builds whatever the current screen started, settle gives replies time to
 * arrive, and print walks the views recursively. The guide step runs only when the followed screen
 * has the guide pager, and the tab loop runs only when the screen has the tab group.
 */
package drametix.bjkyzh.yxpt;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: brings up the server stand-in, runs the launcher under Robolectric as a user would, and
 * prints what each screen shows once its replies have arrived: the guide, then each tab of the main screen.
 * Not part of the test run; started by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Rule
    public PortalServerRule portal = new PortalServerRule();

    @Test
    public void start() {
        // setup() takes the launcher through its lifecycle to resumed and visible, so it has
        // already started any next screen.
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen = follow(screen);
        print(screen);
        ViewPager guide = screen.findViewById(R.id.main_viewpager);
        if (guide != null) {
            // Jumps to the last page, where StartTest shows the entry button becoming visible;
            // idling lets the page change's posted work run before the click.
            guide.setCurrentItem(guide.getAdapter().getCount() - 1);
            ShadowLooper.idleMainLooper();
            screen.findViewById(R.id.now_in).performClick();
            screen = follow(screen);
            print(screen);
        }
        RadioGroup tabs = screen.findViewById(R.id.main_tabs);
        // The null check in the loop condition skips the loop on a screen without tabs. Each tap
        // is settled before printing, so the tab's content has its replies.
        for (int i = 0; tabs != null && i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            settle();
            System.out.println("--- tab " + ((TextView) tabs.getChildAt(i)).getText());
            print(screen.findViewById(R.id.main_content), "");
        }
    }

    /** Lets the replies of what the screen asked for arrive. */
    private static void settle() {
        // Twenty rounds of idling with 100 ms sleeps give replies about two seconds to arrive and
        // be handled. Unlike PortalServerRule.settle, there is no check that requests have
        // finished.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Activity follow(Activity from) {
        // Takes and consumes a started intent; when there is none, the same screen stays current.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return from;
        }
        // The intent is passed in so the new screen sees its extras, as it would if the system
        // started it.
        Activity to = Robolectric.buildActivity(classOf(next), next).setup().get();
        settle();
        return to;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The class is loaded by name from the intent's component, so any screen of the app
            // can be followed.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Only ids whose top byte is 0x7f, the app's own package, are named; generated ids have a
        // top byte of 0 and no resource entry. For example, 0x7f0a0123 >>> 24 gives 0x7f.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) == 0x7f) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        // Text is quoted only when it is non-empty, so a blank label prints as the bare class
        // name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
