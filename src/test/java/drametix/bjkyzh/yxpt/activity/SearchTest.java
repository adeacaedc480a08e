/*
 * Tests of game search. Tapping the home screen's search button leads to SearchActivity. Typing
 * there fills the suggestion `listview` from the server, and a tapped suggestion opens that game's
 * detail screen. The IME "go" action starts SearchArrActivity with the typed word in the `tex`
 * extra; its list must match the suggestions. Blank or unknown words open nothing and keep the
 * suggestion list hidden.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import drametix.bjkyzh.yxpt.MainActivity;
import drametix.bjkyzh.yxpt.PortalServerRule;
import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.bean.SearchInfo;

import static drametix.bjkyzh.yxpt.PortalServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public PortalServerRule portal = new PortalServerRule();

    private static SearchActivity openSearchFromHome() {
        // "if_use" is the same preference TradeTest sets in `pastTheGuide` before building
        // MainActivity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("if_use", "1").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_search).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The captured intent is used to build the search screen, since Robolectric does not
        // launch it.
        return Robolectric.buildActivity(SearchActivity.class, search).setup().get();
    }

    @Test
    public void suggestionsWhileTypingOpenAGameAndTheFullListShowsTheGames() {
        SearchActivity search = openSearchFromHome();
        // Setting the text is enough to start the suggestion request; no key events are needed.
        search.edittext.setText("江湖");
        waitFor(() -> search.listview.getVisibility() == View.VISIBLE && search.listview.getAdapter() != null);
        ListView names = search.listview;
        assertTrue(names.getAdapter().getCount() >= 2);
        SearchInfo first = (SearchInfo) names.getAdapter().getItem(0);
        assertTrue(first.getName().contains("江湖"));
        // The item click passes no view and position 0, which must open the detail screen for the
        // first suggestion's id.
        names.performItemClick(null, 0, 0);
        Intent game = shadowOf(search).getNextStartedActivity();
        assertEquals(GamesXQActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(first.getId(), game.getStringExtra("id"));

        // The "go" action sends the text still in the box, "江湖", as the `tex` extra.
        search.edittext.onEditorAction(EditorInfo.IME_ACTION_GO);
        Intent all = shadowOf(search).getNextStartedActivity();
        assertEquals("江湖", all.getStringExtra("tex"));
        SearchArrActivity results = Robolectric.buildActivity(SearchArrActivity.class, all).setup().get();
        RecyclerView list = results.detailedListView;
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // The full result list must hold as many games as the suggestion list had.
        assertEquals(names.getAdapter().getCount(), list.getAdapter().getItemCount());
        assertEquals(first.getName(), ((TextView) list.getChildAt(0).findViewById(R.id.game_name)).getText().toString());
    }

    @Test
    public void emptyOrUnknownWordsShowNoGames() {
        SearchActivity search = openSearchFromHome();
        EditText box = search.edittext;
        box.setText("   ");
        // Blank input with the "go" action must start no activity.
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertNull(shadowOf(search).getNextStartedActivity());

        box.setText("没有这款");
        // A word with no match shows this toast and leaves the suggestion list hidden.
        waitFor(() -> "没有找到相关游戏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, search.listview.getVisibility());
        // Clearing the box keeps the list hidden as well.
        box.setText("");
        assertEquals(View.GONE, search.listview.getVisibility());
    }
}
