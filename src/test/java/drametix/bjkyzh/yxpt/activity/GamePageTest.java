/*
 * Robolectric tests of the game detail screen, run against the local portal server that
 * PortalServerRule provides. Most tests open GamesXQActivity through `open`, which waits until the
 * game data has arrived. They then click views and check the shown text, the intents that were
 * started, toasts and the state stored on the server. Some tests change what the server replies
 * with `portal.server.on`. A handler that returns null makes the app show the network-failure
 * toast that these tests wait for. Login state comes either from a real registration or from
 * writing `user_id` straight into the default preferences.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

import drametix.bjkyzh.yxpt.PortalServerRule;
import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.bean.Flag;
import drametix.bjkyzh.yxpt.download.DownloadAllActivity;
import drametix.bjkyzh.yxpt.fragment.PictrueFragment;
import server.PortalServer;

import static drametix.bjkyzh.yxpt.PortalServerRule.loading;
import static drametix.bjkyzh.yxpt.PortalServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GamePageTest {
    @Rule
    public PortalServerRule portal = new PortalServerRule();

    /**
     * `setup()` runs create, start and resume. The poll then blocks until `gameInfo` is set, so
     * callers can read the header fields without racing the request. Each call builds a new
     * activity, and so a new request. The favourite test relies on this to read the stored
     * favourite flag again.
     */
    static GamesXQActivity open(String gid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GamesXQActivity.class)
                .putExtra("id", gid).putExtra("flag", Flag.Flag_ZX);
        GamesXQActivity page = Robolectric.buildActivity(GamesXQActivity.class, intent).setup().get();
        waitFor(() -> page.gameInfo != null);
        return page;
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if no view
     * has that id.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void gamePageShowsHeaderIntroductionScreenshotsGiftsAndServers() {
        // These header values belong to the server's fixture for game "1".
        GamesXQActivity page = open("1");
        assertEquals("仙域奇缘", text(page.getWindow().getDecorView(), R.id.tv_game_name));
        assertEquals("386M", page.tv_game_size.getText().toString());
        assertEquals("52310人下载", page.downloadNum.getText().toString());
        assertEquals("充值返利30%", page.fanli.getText().toString());

        LinearLayout shots = page.findViewById(R.id.game_xq_img_list);
        // The screenshots are added after the data arrives, so the test polls for all three before
        // clicking one.
        waitFor(() -> shots.getChildCount() == 3);
        assertTrue(text(page.getWindow().getDecorView(), R.id.game_xq_content).startsWith("《仙域奇缘》"));
        // Clicking the child at index 1 must start ShowBigPictrue with `position` 1, which becomes
        // the pager's current item.
        shots.getChildAt(1).performClick();
        Intent big = shadowOf(page).getNextStartedActivity();
        assertEquals(ShowBigPictrue.class.getName(), big.getComponent().getClassName());
        assertEquals(1, big.getIntExtra("position", -1));
        // Robolectric does not launch the started activity, so the viewer is built by hand from
        // the captured intent.
        ActivityController<ShowBigPictrue> viewer = Robolectric.buildActivity(ShowBigPictrue.class, big).setup();
        ViewPager pictures = viewer.get().findViewById(R.id.viewPager_show_bigPic);
        assertEquals(3, pictures.getAdapter().getCount());
        assertEquals(1, pictures.getCurrentItem());
        // turned, the viewer is made again, its pictures with it
        viewer.recreate();
        // `recreate()` replaces the activity, so the pager is looked up again on the new instance.
        assertEquals(1, ((ViewPager) viewer.get().findViewById(R.id.viewPager_show_bigPic)).getCurrentItem());
        // Fragment URLs are sorted before the comparison, so this only passes if the `list` extra
        // is already in sorted order. Equal sizes also mean that recreation left no duplicate
        // picture fragments behind.
        assertEquals(big.getStringArrayListExtra("list"), viewer.get().getSupportFragmentManager().getFragments().stream()
                .filter(picture -> picture instanceof PictrueFragment).map(picture -> picture.getArguments().getString("url")).sorted().collect(Collectors.toList()));

        // The gift list may not be inflated until its tab is shown, so the poll checks for null
        // before it reads the child count.
        page.findViewById(R.id.id_tab02).performClick();
        waitFor(() -> page.findViewById(R.id.list_gift) != null
                && ((ListView) page.findViewById(R.id.list_gift)).getChildCount() > 0);
        View gift = ((ListView) page.findViewById(R.id.list_gift)).getChildAt(0);
        assertEquals("仙域奇缘", text(gift, R.id.game_lb_name));

        // The server tab is checked the same way: wait for the list to exist and to have rows.
        page.findViewById(R.id.id_tab03).performClick();
        waitFor(() -> page.findViewById(R.id.game_xq_server_list) != null
                && ((ListView) page.findViewById(R.id.game_xq_server_list)).getChildCount() > 0);
        ListView servers = page.findViewById(R.id.game_xq_server_list);
        assertTrue(text(servers.getChildAt(0), R.id.server_name).startsWith("仙域"));
    }

    @Test
    public void favouriteShareAndDownloadNeedALoginFirst() throws Exception {
        // No user is logged in yet, so both the favourite and the download click must start
        // LoginActivity and nothing else.
        GamesXQActivity page = open("2");
        page.collect.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.downloadButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // logged in from the page opened before
        AccountScreens.registerUserName("gamefan", "abc123");
        // The page was opened before registration. This click succeeds only if login state is read
        // at click time, not when the page loaded.
        page.collect.performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh page is opened to read the favourite flag that the server now stores.
        GamesXQActivity again = open("2");
        assertEquals(1, again.gameInfo.getShoucang());
        again.collect.performClick();
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // After the un-favourite, another fresh page sees the flag back at 0.
        assertEquals(0, open("2").gameInfo.getShoucang());

        // Only the start of the share-failure toast is checked.
        again.share.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("分享失败"));

        again.downloadButton.performClick();
        // The task is looked up right after the click, so the click must register it at once. If
        // it did not, `task` would be null and the poll below would throw.
        DownloadTask task = OkDownload.getInstance().getTask(again.gameInfo.getAurl());
        // Both conditions are awaited: the download finishing and the button changing its label to
        // "安装".
        waitFor(() -> task.progress.status == Progress.FINISH && "安装".equals(again.downloadButton.getText().toString()));
        // Once the game is downloaded, this view leads to the download list screen.
        again.gameDownload.performClick();
        assertEquals(DownloadAllActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGameNotOutYetOffersNoDownload() {
        // Writing `user_id` straight into the default preferences makes the page act as logged in
        // without going through the login screen.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("user_id", "7").commit();
        // The fixture for game "20" has no download yet: zero downloads and no version to fetch.
        GamesXQActivity page = open("20");
        assertEquals("0人下载", page.downloadNum.getText().toString());
        assertEquals(View.GONE, page.fl.getVisibility());
        page.downloadButton.performClick();
        assertEquals("目前没有此游戏版本,敬请期待", ShadowToast.getTextOfLatestToast());
        // The click must not have queued a download task.
        assertNull(OkDownload.getInstance().getTask(""));
    }

    @Test
    public void aFavouriteThatCouldNotBeSentIsAskedForAgainByTheNextTap() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("user_id", "7").commit();
        GamesXQActivity page = open("3");
        // A one-element array lets the lambda change the call counter.
        int[] adds = {0};
        // `adds[0]++ == 0` is true only for the first call. That call fails with null; every later
        // call gets a success reply.
        portal.server.on("azshouyou/shoucang_add", request -> adds[0]++ == 0 ? null
                : PortalServer.reply("code", "1", "message", "收藏成功", "shoucang_id", "1"));
        page.collect.performClick();
        waitFor(() -> "网络连接失败,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The second tap must send the request again, not remember the earlier failure.
        page.collect.performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aGamePageWhoseDataFailsSaysSoAndItsButtonsWaitForTheData() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("user_id", "7").commit();
        // The info endpoint is overridden before the activity is built, so its very first request
        // fails.
        portal.server.on("azshouyou/azsyinfos", request -> null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GamesXQActivity.class)
                .putExtra("id", "1").putExtra("flag", Flag.Flag_ZX);
        // The activity is built directly because `open` would wait forever for `gameInfo`.
        GamesXQActivity page = Robolectric.buildActivity(GamesXQActivity.class, intent).setup().get();
        // the header's request and the introduction's each say so
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        // Two failures are expected, both with this text.
        assertTrue(ShadowToast.showedToast("网络连接失败,请稍后重试"));
        // The loading overlay must be gone even though no data came.
        assertFalse(loading(page));

        page.share.performClick();
        page.downloadButton.performClick();
        page.collect.performClick();
        // With no game data, none of the three buttons starts an activity.
        assertNull(shadowOf(page).getNextStartedActivity());
        // The toast count is still 2, so the buttons showed no toast of their own either.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
