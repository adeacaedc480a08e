/*
 * Robolectric tests for the gift screens, run against the portal test server that the rule
 * provides. They cover the user's claimed codes, the gift tab's sections and paging, the spinner
 * when the list fails or the tab is left, search, the gift detail page and its related packs, and
 * claiming with its refusals. Claims go through the app's own API or its buttons, and the server's
 * catalogue is read back to check remaining counts. Several tests replace a server route with a
 * custom handler to hold, empty or fail a reply.
 */
package drametix.bjkyzh.yxpt.gift;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import drametix.bjkyzh.yxpt.MainActivity;
import drametix.bjkyzh.yxpt.PortalServerRule;
import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.AccountScreens;
import drametix.bjkyzh.yxpt.activity.GameLBDataActivity;
import drametix.bjkyzh.yxpt.activity.GamesXQActivity;
import drametix.bjkyzh.yxpt.activity.GiftActivity;
import drametix.bjkyzh.yxpt.activity.LB_SearchActivity;
import drametix.bjkyzh.yxpt.fragment.GiftFragment;
import drametix.bjkyzh.yxpt.listener.ToGoLBListener;
import drametix.bjkyzh.yxpt.net.ToGoLbApi;
import server.PortalServer;

import static drametix.bjkyzh.yxpt.PortalServerRule.announcements;
import static drametix.bjkyzh.yxpt.PortalServerRule.heldUntil;
import static drametix.bjkyzh.yxpt.PortalServerRule.loading;
import static drametix.bjkyzh.yxpt.PortalServerRule.settle;
import static drametix.bjkyzh.yxpt.PortalServerRule.tapMainTab;
import static drametix.bjkyzh.yxpt.PortalServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GiftTest {
    @Rule
    public PortalServerRule portal = new PortalServerRule();

    /** The main screen with the gift tab tapped, as a returning user (guide seen) opens it. */
    private static ActivityController<MainActivity> tapGiftTab() {
        // commit writes the flag before the activity is built, so MainActivity already sees the
        // returning-user value at setup; apply might not be written in time.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("if_use", "1").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tapMainTab(controller.get(), "礼包");
        return controller;
    }

    /**
     * The gift tab is found by type among the activity's fragments. If no fragment matches, the
     * test fails with an AssertionError rather than a null.
     */
    private static GiftFragment giftFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GiftFragment) {
                return (GiftFragment) fragment;
            }
        }
        throw new AssertionError("no gift tab");
    }

    /** The main screen with the gift tab chosen. */
    private static View giftTab() {
        MainActivity main = tapGiftTab().get();
        // Running the pending main-looper work lets the tab switch finish, so the fragment has a
        // view to return.
        ShadowLooper.idleMainLooper();
        return giftFragment(main).getView();
    }

    /** Types a name in the gift tab's search box and opens the search screen it starts. */
    private static LB_SearchActivity search(View tab, String name) {
        ((EditText) tab.findViewById(R.id.lb_serach)).setText(name);
        tab.findViewById(R.id.btn_serach).performClick();
        // The started intent is read from the application's shadow rather than an activity's. The
        // search screen is then built from that same intent, so its extras reach it as the app
        // sent them.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LB_SearchActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LB_SearchActivity.class, next).setup().get();
    }

    /** Opens the activity the last tap started. */
    private static GameLBDataActivity giftPage(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(GameLBDataActivity.class.getName(), next.getComponent().getClassName());
        GameLBDataActivity page = Robolectric.buildActivity(GameLBDataActivity.class, next).setup().get();
        // Filled percentage text shows the pack's details have arrived, so callers can read the
        // page at once.
        waitFor(() -> ((TextView) page.findViewById(R.id.tv_bfb)).length() > 0);
        return page;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private String left(String giftId) {
        // num is the server's remaining count for the pack; it only changes when a claim succeeds.
        return (String) portal.server.catalogue.gift(giftId).get("num");
    }

    /** Claims gift pack `id` of game `gid` as the app's claim button does; gives the reply's key. */
    private static String claim(String uid, String gid, String id) {
        // A list holds the result because the anonymous listener cannot assign a local variable.
        List<String> key = new ArrayList<>();
        new ToGoLbApi().submitGoLb(uid, gid, id, new ToGoLBListener() {
            public void success(String code) {
                key.add(code);
            }

            public void error(String msg) {
                // A failure is returned as text with a prefix, so a test comparing codes shows the
                // server's message instead of hanging.
                key.add("error: " + msg);
            }
        });
        // Blocks until either callback has run, then returns the first result.
        waitFor(() -> !key.isEmpty());
        return key.get(0);
    }

    @Test
    public void myGiftsListsTheCodesThisUserClaimed() throws Exception {
        String uid = AccountScreens.registerUserName("giftfan", "abc123");
        // The two claims are for different games and packs, so each adds its own row.
        String first = claim(uid, "1", "1");
        String second = claim(uid, "14", "10");
        GiftActivity screen = Robolectric.buildActivity(GiftActivity.class,
                new Intent().putExtra("uid", uid)).setup().get();
        ListView list = screen.findViewById(R.id.gift_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.gift_name);
            TextView key = list.getAdapter().getView(i, null, list).findViewById(R.id.gift_key);
            shown.add(name.getText() + " " + key.getText());
        }
        // Rows appear in claim order, each showing game and pack name together with the code that
        // claim returned.
        assertEquals("[仙域奇缘-新手礼包 " + first + ", 三国群英录-限定礼包 " + second + "]", shown.toString());
    }

    @Test
    public void giftTabShowsItsSectionsAndLoadsMorePagesUntilTheLast() {
        View tab = giftTab();
        RecyclerView list = tab.findViewById(R.id.myRecycle);
        waitFor(() -> list.getAdapter() != null);
        ShadowLooper.idleMainLooper();
        // The first page holds 10 packs under 2 section rows at the top.
        assertEquals(2 + 10, list.getAdapter().getItemCount());
        LinearLayout love = list.getChildAt(0).findViewById(R.id.gift_section_row);
        assertEquals("猜你喜欢", text(list.getChildAt(0), R.id.gift_section_title));
        // Five games are in the liked section, and the first of them is also the game of the first
        // pack row at position 2.
        assertEquals(5, love.getChildCount());
        assertEquals("仙域奇缘", text(love.getChildAt(0), R.id.lb_grid_name));
        assertEquals("仙域奇缘", text(list.getChildAt(2), R.id.game_lb_name));
        // announced gathers the adapter's change notices; loading the next page must produce
        // exactly the one recorded insertion.
        List<String> announced = announcements(list);

        list.scrollBy(0, 100000);
        // Scrolling to the end loads the second page, which adds 2 packs for 14 items in all.
        waitFor(() -> list.getAdapter().getItemCount() == 2 + 12);
        assertEquals(List.of("inserted 12+2"), announced);
        // The main-looper clock moves 400 ms forward before the next scroll.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        list.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
        // Position 13 is the twelfth and last pack; it was never claimed, so it shows 100%.
        View last = list.getLayoutManager().findViewByPosition(2 + 11);
        assertEquals("仙剑问情", text(last, R.id.game_lb_name));
        assertEquals("100%", text(last, R.id.tv_sy));

        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // A small scroll up and then down again makes a fresh scroll reach the end. On the last
        // page this shows the no-more toast and loads nothing, so the count stays at 14.
        list.scrollBy(0, -50);
        list.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
        assertEquals("没有更多礼包了", toast());
        assertEquals(2 + 12, list.getAdapter().getItemCount());

        // The tab's view made anew (as when it comes back from a back stack) shows the first page again.
        MainActivity main = (MainActivity) tab.getContext();
        GiftFragment gifts = giftFragment(main);
        FragmentManager fragments = main.getSupportFragmentManager();
        // Detaching and attaching the fragment destroys its view and makes a new one; commitNow
        // applies each step before the next.
        fragments.beginTransaction().detach(gifts).commitNow();
        fragments.beginTransaction().attach(gifts).commitNow();
        RecyclerView again = gifts.getView().findViewById(R.id.myRecycle);
        // The rebuilt view starts again from the first page, with its 12 items, and shows no
        // spinner.
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 2 + 10);
        assertFalse(loading(main));
    }

    @Test
    public void giftTabSpinnerStopsWhenTheListFailsAndTheTabMayBeLeftBeforeItArrives() {
        CountDownLatch left = new CountDownLatch(1);
        // The list reply is held until the latch opens, so the first screen can be destroyed while
        // its request is still pending.
        portal.server.on("azlb/", heldUntil(left,
                PortalServer.reply("code", "1", "p", 1, "max_p", 1, "love", List.of(), "xslb", List.of(), "lb", List.of())));
        ActivityController<MainActivity> leaving = tapGiftTab();
        // Pending fragment transactions run first, so the tab has sent its request before the
        // activity is torn down.
        leaving.get().getSupportFragmentManager().executePendingTransactions();
        leaving.pause().stop().destroy();
        // The reply arrives only after destruction; settle lets it be handled, and nothing may
        // fail on the view that is gone.
        left.countDown();
        settle();

        // A handler giving null makes the list request fail, as the toast below expects.
        portal.server.on("azlb/", request -> null);
        MainActivity main = tapGiftTab().get();
        waitFor(() -> "网络连接失败,请稍后重试".equals(toast()));
        // After the failure the spinner is hidden, not left running.
        assertFalse(loading(main));
    }

    @Test
    public void searchFromTheGiftTabListsMatchingPacksAndClaimsFromARow() throws Exception {
        AccountScreens.registerUserName("searcher", "abc123");
        View tab = giftTab();
        // The typed name is sent with the search screen's intent. Two packs of that game match.
        LB_SearchActivity results = search(tab, "仙域");
        ListView list = results.findViewById(R.id.myRecycle);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("仙域奇缘", text(row, R.id.game_lb_name));
        assertEquals("100%", text(row, R.id.tv_sy));

        // Claiming from a search row goes to pack 2, whose server count drops to 5. The code is
        // then shown as a 12-character toast of capital letters and digits.
        row.findViewById(R.id.btn_togo).performClick();
        waitFor(() -> "5".equals(left("2")));
        waitFor(() -> toast() != null && toast().matches("[A-Z0-9]{12}"));

        LB_SearchActivity none = search(tab, "不存在的游戏");
        waitFor(() -> "没有找到相关礼包".equals(toast()));
        // With no match, only the toast appears and the list never gets an adapter.
        assertNull(((ListView) none.findViewById(R.id.myRecycle)).getAdapter());
    }

    @Test
    public void aGiftsPageShowsThePackAndItsRelatedPacksEachOpeningItsOwnPage() {
        LB_SearchActivity results = search(giftTab(), "仙域");
        ListView list = results.findViewById(R.id.myRecycle);
        waitFor(() -> list.getAdapter() != null);
        // Tapping a row's item area opens that pack's page instead of claiming it.
        list.getAdapter().getView(0, null, list).findViewById(R.id.lb_item).performClick();
        GameLBDataActivity page = giftPage(results);
        assertEquals("新手礼包-仙域奇缘", text(page.findViewById(android.R.id.content), R.id.game_lb_name));
        assertEquals("2025-01-01至2025-12-31", text(page.findViewById(android.R.id.content), R.id.tv_time));

        GridView related = page.findViewById(R.id.game_item_lb_gridview);
        // The first pack has one related pack; tapping it opens another detail page for that pack.
        assertEquals(1, related.getAdapter().getCount());
        related.performItemClick(related.getAdapter().getView(0, null, related), 0, 0);
        GameLBDataActivity next = giftPage(page);
        assertEquals("VIP豪华礼包-仙域奇缘", text(next.findViewById(android.R.id.content), R.id.game_lb_name));

        // The game button opens the game's detail screen with the pack's game id and a flag extra.
        next.findViewById(R.id.button_gameData).performClick();
        Intent game = shadowOf(next).getNextStartedActivity();
        assertEquals(GamesXQActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("1", game.getStringExtra("id"));
        assertEquals("success", game.getStringExtra("flag"));
    }

    @Test
    public void aGiftsPageThatDidNotLoadOrHasNoRelatedPacksStaysUsable() {
        // No pack has id 999, so the page loads no details and its game button must start nothing.
        GameLBDataActivity missing = Robolectric.buildActivity(GameLBDataActivity.class,
                new Intent().putExtra("id", "999")).setup().get();
        settle();
        missing.findViewById(R.id.button_gameData).performClick();
        assertNull(shadowOf(missing).getNextStartedActivity());

        // This override returns pack 1 with an empty related list, and the related section is then
        // hidden.
        portal.server.on("azlb/info", request -> PortalServer.reply("code", "1", "lb", PortalServer.reply("gid", "1",
                "gname", "仙域奇缘", "cardname", "新手礼包", "icon", "", "type", "1", "cate", "8", "num", "8",
                "time", "2025-01-01至2025-12-31", "content", "元宝x100", "tiaojian", "无", "meth", "游戏内兑换"), "xglb", List.of()));
        GameLBDataActivity page = Robolectric.buildActivity(GameLBDataActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        waitFor(() -> ((TextView) page.findViewById(R.id.tv_bfb)).length() > 0);
        assertEquals("新手礼包-仙域奇缘", text(page.findViewById(android.R.id.content), R.id.game_lb_name));
        assertEquals(View.GONE, page.findViewById(R.id.game_item_lb_gridview_root).getVisibility());
    }

    @Test
    public void claimingFromAGiftsPageShowsTheCodeToCopyOnceAndTheCountGoesDown() throws Exception {
        AccountScreens.registerUserName("claimer", "abc123");
        View tab = giftTab();
        RecyclerView list = tab.findViewById(R.id.myRecycle);
        waitFor(() -> list.getAdapter() != null);
        ShadowLooper.idleMainLooper();
        // Position 2 is the first pack row, right after the two section rows.
        list.getLayoutManager().findViewByPosition(2).findViewById(R.id.lb_item).performClick();
        GameLBDataActivity page = giftPage((Activity) tab.getContext());
        assertEquals("新手礼包-仙域奇缘", text(page.findViewById(android.R.id.content), R.id.game_lb_name));
        assertEquals("100%", text(page.findViewById(android.R.id.content), R.id.tv_bfb));

        page.findViewById(R.id.btn_togo).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The code is read from the dialog, which must appear only once the claim has succeeded.
        String code = text(dialog.findViewById(R.id.ll_card), R.id.lb_card);
        assertTrue(code.matches("[A-Z0-9]{12}"));
        // The dialog's button copies the code to the system clipboard and confirms with a toast.
        dialog.findViewById(R.id.btn_downloader).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());

        // A second claim of the same pack is refused, and the server count stays at 7 from the
        // first claim.
        page.findViewById(R.id.btn_togo).performClick();
        waitFor(() -> "您已领取过该礼包".equals(toast()));
        assertEquals("7", left("1"));
        list.getLayoutManager().findViewByPosition(2).findViewById(R.id.lb_item).performClick();
        // With 8 at the start and 7 left, 7/8 is 87.5%, shown as 87%, so the fraction is cut off
        // rather than rounded.
        assertEquals("87%", text(giftPage((Activity) tab.getContext()).findViewById(android.R.id.content), R.id.tv_bfb));
    }

    @Test
    public void anEmptySearchIsRefusedAndAGuestsClaimIsRefusedByTheServer() {
        View tab = giftTab();
        ((EditText) tab.findViewById(R.id.lb_serach)).setText("  ");
        tab.findViewById(R.id.btn_serach).performClick();
        assertEquals("请输入搜索内容", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        RecyclerView list = tab.findViewById(R.id.myRecycle);
        waitFor(() -> list.getAdapter() != null);
        ShadowLooper.idleMainLooper();
        // No user registered in this test, so the server refuses the claim and pack 1 keeps all 8.
        list.getLayoutManager().findViewByPosition(2).findViewById(R.id.btn_togo).performClick();
        waitFor(() -> "请先登录".equals(toast()));
        assertEquals("8", left("1"));
    }
}
