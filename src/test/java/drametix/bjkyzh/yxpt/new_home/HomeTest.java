/*
 * Robolectric tests for the home feed, the RecyclerView that MainActivity shows on launch, against
 * the PortalServerRule server. openHome starts the launcher past the guide and waits for the first
 * rows. row scrolls to a position and waits for its holder, and opened takes the next started
 * intent, checks its screen and returns its "id" extra. The positions these tests use are the
 * banner (0), the function buttons (1), the news list (2), the topics (3), a game strip (4) and
 * single game rows (6 onwards). Other tests change the server's home endpoint and relaunch.
 */
package drametix.bjkyzh.yxpt.new_home;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import drametix.bjkyzh.yxpt.MainActivity;
import drametix.bjkyzh.yxpt.PortalServerRule;
import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.GamesXQActivity;
import drametix.bjkyzh.yxpt.activity.LoginActivity;
import drametix.bjkyzh.yxpt.activity.NewGamesActivity;
import drametix.bjkyzh.yxpt.activity.NewsXqActivity;
import drametix.bjkyzh.yxpt.activity.RankActivity;
import drametix.bjkyzh.yxpt.activity.SortActivity;
import drametix.bjkyzh.yxpt.activity.TipActivity;
import drametix.bjkyzh.yxpt.new_home.APP_Home_Holder.Home_ListItem_Holder;
import drametix.bjkyzh.yxpt.new_home.entity.News;
import server.PortalServer;

import static drametix.bjkyzh.yxpt.PortalServerRule.loading;
import static drametix.bjkyzh.yxpt.PortalServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public PortalServerRule portal = new PortalServerRule();
    /**
     * Set by openHome before each test; aTopicOpensItsGameWhenTheFeedHasOneGame replaces both main
     * and list with a second launch.
     */
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openHome() {
        // commit writes synchronously, so the preference is stored before the launcher reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("if_use", "1").commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.RecyclerView);
        // The adapter is set only after the home reply arrives, and at least one laid-out child
        // shows that rows exist.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
    }

    /** A new launcher on the Home tab, without waiting for the home data. */
    private static MainActivity launch() {
        // Does not wait, so tests whose server reply fails can launch and then check what the
        // launcher shows.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private RecyclerView.ViewHolder row(int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the test scrolls there and polls until the holder is bound.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    private String opened(String screen) {
        // Takes the intent off the queue, so each call checks only the screen started by the
        // latest click, and it fails if nothing started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen, intent.getComponent().getClassName());
        return intent.getStringExtra("id");
    }

    @Test
    public void homeOpensGamesScreensAndNewsAndItsRowsDownload() {
        // The banner is the first child of row 0, and it gets its pages only after the feed's
        // banner data has been bound.
        ViewGroup banner = (ViewGroup) ((ViewGroup) row(0).itemView).getChildAt(0);
        waitFor(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        assertEquals("1", opened(GamesXQActivity.class.getName()));

        View buttons = row(1).itemView;
        buttons.findViewById(R.id.frag_home_function_new_games).performClick();
        opened(NewGamesActivity.class.getName());
        buttons.findViewById(R.id.frag_home_function_game).performClick();
        opened(SortActivity.class.getName());
        buttons.findViewById(R.id.frag_home_function_ranking).performClick();
        opened(RankActivity.class.getName());
        buttons.findViewById(R.id.frag_home_function_tip).performClick();
        opened(TipActivity.class.getName());

        // Row 2 holds five news items, and tapping the first opens NewsXqActivity with that item's
        // id.
        ListView news = row(2).itemView.findViewById(R.id.home_news);
        assertEquals(5, news.getAdapter().getCount());
        news.performItemClick(null, 0, 0);
        assertEquals(((News) news.getAdapter().getItem(0)).getId(), opened(NewsXqActivity.class.getName()));

        View topics = row(3).itemView;
        assertEquals("仙域奇缘", ((TextView) topics.findViewById(R.id.game_name1)).getText().toString());
        topics.findViewById(R.id.game2).performClick();
        opened(GamesXQActivity.class.getName());

        GridView strip = row(4).itemView.findViewById(R.id.home_myGridView);
        assertTrue(strip.getAdapter().getCount() >= 3);
        // Position 1 of the game strip opens game "2".
        strip.performItemClick(null, 1, 1);
        assertEquals("2", opened(GamesXQActivity.class.getName()));

        // The game that row 6 opens is looked up in the server catalogue by the returned id, so
        // that name, size with "M" and rating (within 0.5) are checked against the data the row
        // came from.
        Home_ListItem_Holder game = (Home_ListItem_Holder) row(6);
        game.fragHomeGame.performClick();
        Map<String, Object> shown = portal.server.catalogue.game(opened(GamesXQActivity.class.getName()));
        assertEquals(shown.get("name"), game.gameName.getText().toString());
        assertEquals(shown.get("size") + "M", game.gameSize.getText().toString());
        assertEquals(Float.parseFloat((String) shown.get("point")), game.ratingBar.getRating(), 0.5f);
        assertEquals(list.getAdapter().getItemCount() - 1, lastGameRow());

        AnimDownloadProgressButton button = game.btnStart;
        assertEquals("下载", button.getText().toString());
        // Without a stored user_id the download button sends the user to login; once "7" is
        // stored, the same button starts the download.
        button.performClick();
        opened(LoginActivity.class.getName());
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("user_id", "7").commit();
        button.performClick();
        // The button shows a percentage while downloading, then reads "安装" once the OkDownload
        // task kept under the holder's tag has finished.
        waitFor(() -> button.getText().toString().endsWith("%"));
        waitFor(() -> OkDownload.getInstance().getTask(game.getTag()).progress.status == Progress.FINISH
                && "安装".equals(button.getText().toString()));
    }

    @Test
    public void aFailedHomeRequestOrAFailureCodeIsShownAndTheLoadingEnds() {
        // A handler that returns null stands for a failed request: the launcher shows "网络异常" and
        // stops loading.
        portal.server.on("azindex/", request -> null);
        MainActivity offline = launch();
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()) && !loading(offline));

        // A reply with code "0" shows the server's message, and no adapter is ever set on the
        // feed.
        portal.server.on("azindex/", request -> PortalServer.reply("code", "0", "message", "首页维护中"));
        MainActivity failed = launch();
        waitFor(() -> "首页维护中".equals(ShadowToast.getTextOfLatestToast()) && !loading(failed));
        assertNull(((RecyclerView) failed.findViewById(R.id.RecyclerView)).getAdapter());
    }

    @Test
    public void aTopicOpensItsGameWhenTheFeedHasOneGame() {
        // The real feed is fetched and cut down to one game, and that edited JSON is then served
        // as the home reply.
        JSONObject feed = JSON.parseObject(PortalServerRule.post("?ct=azindex").get("data"));
        JSONObject games = feed.getJSONObject("list");
        games.put("game", games.getJSONArray("game").subList(0, 1));
        portal.server.on("azindex/", request -> "{\"code\":\"1\",\"data\":" + feed.toJSONString() + "}");
        main = launch();
        list = main.findViewById(R.id.RecyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // With one game the feed has seven rows.
        assertEquals(7, list.getAdapter().getItemCount());
        row(3).itemView.findViewById(R.id.game2).performClick();
        // The topic card game2 opens the gid of the second "zhuanti" entry.
        assertEquals(feed.getJSONArray("zhuanti").getJSONObject(1).getString("gid"), opened(GamesXQActivity.class.getName()));
    }

    /** The last game of the feed has a row of its own. */
    private int lastGameRow() {
        // Scrolling to the last adapter position shows that it is bound as a single game row.
        RecyclerView.ViewHolder last = row(list.getAdapter().getItemCount() - 1);
        assertTrue(last instanceof Home_ListItem_Holder);
        return last.getAdapterPosition();
    }
}
