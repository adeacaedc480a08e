/*
 * Checks the first-launch flow under Robolectric. MainActivity hands off to the guide and
 * finishes; the guide's entry button is hidden at first and shows on page 2; tapping it stores the
 * first-use flag. A later MainActivity then stays put and shows its tabs.
 */
package drametix.bjkyzh.yxpt;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import drametix.bjkyzh.yxpt.activity.GuideActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsTheGuideAndItsButtonLeadsToMainThenLaterRunsGoStraightToMain() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent guide = shadowOf(first).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // The launcher finishes itself when it sends the user to the guide, so Back does not
        // return to it.
        assertTrue(first.isFinishing());

        GuideActivity guideScreen = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        View nowIn = guideScreen.findViewById(R.id.now_in);
        assertEquals(View.GONE, nowIn.getVisibility());
        ((ViewPager) guideScreen.findViewById(R.id.main_viewpager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, nowIn.getVisibility());
        nowIn.performClick();
        // Tapping the entry button stores "1" under if_use; GameListsTest presets this same value
        // to skip the guide.
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("if_use", null));
        Intent main = shadowOf(guideScreen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // The guide's own intent is reused; with if_use now stored, MainActivity starts nothing
        // and shows the tab group.
        ActivityController<MainActivity> later = Robolectric.buildActivity(MainActivity.class, main).setup();
        assertFalse(later.get().isFinishing());
        assertNull(shadowOf(later.get()).getNextStartedActivity());
        assertNotNull(later.get().findViewById(R.id.main_tabs));
    }
}
