/*
 * Tests of the trade section: the trade tab on MainActivity, the listing detail DealXqActivity and
 * SettleActivity payment. They also cover selling through ChooseXHActivity and DealAddActivity,
 * and the order tabs in DealOrderActivity. Server data is seeded through `portal.server.trade`,
 * `portal.server.accounts` and direct `post` calls to the portal's endpoints. Results are checked
 * both on screen and through those endpoints. Helpers at the end chain screens in order:
 * `tradeTab` or `openListing`, then `settle`, while `tapTab`, `listOf` and `row` find order lists
 * and rows.
 */
package drametix.bjkyzh.yxpt.deal;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import drametix.bjkyzh.yxpt.MainActivity;
import drametix.bjkyzh.yxpt.PortalServerRule;
import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.LoginActivity;
import drametix.bjkyzh.yxpt.deal.fragment.AllDealFragment;
import drametix.bjkyzh.yxpt.deal.fragment.SellingFragment;
import drametix.bjkyzh.yxpt.deal.fragment.SoldFragment;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import server.PortalServer;

import static drametix.bjkyzh.yxpt.PortalServerRule.loading;
import static drametix.bjkyzh.yxpt.PortalServerRule.logIn;
import static drametix.bjkyzh.yxpt.PortalServerRule.post;
import static drametix.bjkyzh.yxpt.PortalServerRule.tapMainTab;
import static drametix.bjkyzh.yxpt.PortalServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TradeTest {

    @Rule
    public PortalServerRule portal = new PortalServerRule();

    /**
     * Every test builds MainActivity, so this preference is written before each one.
     */
    @Before
    public void pastTheGuide() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("if_use", "1").commit();
    }

    @Test
    public void tradeTabShowsCountsAndListingsLoadsTheNextPageAndOpensRulesAndSelling() {
        logIn("tab_user");
        ActivityController<MainActivity> controller = tradeTabController();
        MainActivity main = controller.get();
        RecyclerView list = main.findViewById(R.id.deal_listview);
        // The adapter holds a header at position 0 and the listings after it. Page one gives 11
        // items: the header plus 10 listings.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("0", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.deal_head_selling));
        assertEquals("剑影江湖新区号", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.frag_deallist_title));
        assertEquals("￥120", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.frag_dealist_money));

        // Scrolling far past the end loads the next page. Three more listings bring the count to
        // 14.
        list.scrollBy(0, 100_000);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        list.scrollBy(0, 100_000);
        // A second scroll brings position 13, the last listing, into layout.
        waitFor(() -> list.findViewHolderForAdapterPosition(13) != null);
        assertEquals("满级仙门掌门号", text(list.findViewHolderForAdapterPosition(13).itemView, R.id.frag_deallist_title));
        // Another tab and back: page 1 again, in place of the list
        tapMainTab(main, "首页");
        tapMainTab(main, "交易");
        // Waiting for running calls to end keeps a late reply from adding rows after the list is
        // reset.
        waitFor(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // finishLoadMore(300): the next page may load
        // The list is scrolled up a little first, so the scroll to the bottom is a new movement.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100_000);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        // A full stop and restart cycle must also reset the list to page one (11 items).
        controller.pause().stop().restart().start().resume();
        list.scrollBy(0, -100_000);
        waitFor(() -> list.getAdapter().getItemCount() == 11 && list.findViewHolderForAdapterPosition(1) != null);

        // The rules link opens DealKnowActivity, and the floating button opens the selling flow.
        main.findViewById(R.id.frag_deal_know).performClick();
        assertEquals(DealKnowActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.float_button).performClick();
        assertEquals(ChooseXHActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tradeTabThatCannotLoadSaysSoDropsItsOverlayAndLoadsNoLaterPageOnAPullUp() {
        logIn("offline_user");
        // The first page fails; a later page would come back
        portal.server.on("aztrade", request -> !"2".equals(request.get("p")) ? null
                : PortalServer.reply("code", "1", "p", "2", "max_p", "2", "buy", "0", "selling", "0", "soldout", "0",
                "result", Collections.singletonList(PortalServer.reply("id", "9", "name", "新号", "money", "1"))));
        MainActivity main = tradeTab();
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failure toast must come and the loading overlay must be gone.
        assertFalse(loading(main));

        View root = main.findViewById(R.id.deal_root);
        // A press at y 400 followed by a move to y 100 is an upward drag of 300 px: a pull-up.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 400, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 50, 100, 0));
        PortalServerRule.settle();
        // The adapter must still be null, so the pull-up loaded no later page.
        assertNull(((RecyclerView) main.findViewById(R.id.deal_listview)).getAdapter());
    }

    @Test
    public void listingShowsItsDetailsAndBuyOpensSettle() {
        // Row 2 is the second listing, because row 0 is the header. Its price arrives after the
        // title.
        DealXqActivity detail = openListing(2);
        assertEquals("魔域法师号", text(detail.getWindow().getDecorView(), R.id.frag_deallist_title));
        waitFor(() -> "￥150".equals(text(detail.getWindow().getDecorView(), R.id.frag_dealist_money)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.deal_xq_bottom).getVisibility());
        detail.findViewById(R.id.deal_xq_buy).performClick();
        Intent settle = shadowOf(detail).getNextStartedActivity();
        assertEquals(SettleActivity.class.getName(), settle.getComponent().getClassName());
        // The settle screen gets the id of the listing shown in row 2.
        assertEquals("12", settle.getStringExtra("id"));
    }

    @Test
    public void buyWithCoinAsksForLoginThenRefusesAShortBalanceThenBuys() {
        DealXqActivity detail = openListing(1);
        SettleActivity settle = settle(detail);
        // Paying with no login sends the user to LoginActivity.
        settle.findViewById(R.id.bottom_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(settle).getNextStartedActivity().getComponent().getClassName());

        String uid = logIn("buyer");
        // The platform-coin payment option is chosen. The new user has no coin, so the server
        // refuses for lack of balance.
        settle.findViewById(R.id.act_settle_ptb).performClick();
        settle.findViewById(R.id.bottom_button).performClick();
        waitFor(() -> "平台币余额不足".equals(ShadowToast.getTextOfLatestToast()));

        // With 200 coins the purchase succeeds. The row 1 listing costs 120, so 200 − 120 leaves
        // 80.
        portal.server.accounts.user(uid).coin = 200;
        settle.findViewById(R.id.bottom_button).performClick();
        waitFor(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(settle.isFinishing() && detail.isFinishing());
        assertEquals(80, portal.server.accounts.user(uid).coin, 0.001);
        // The listing behind row 1 has id "13". The server must now mark it sold, and the buyer's
        // count shows one bought listing.
        Map<String, String> info = post("?ct=aztrade&ac=info", "id", "13");
        assertEquals("1", JsonUtil.toMap(info.get("result")).get("shop_ok"));
        assertEquals("1", post("?ct=aztrade", "uid", uid, "p", "1").get("buy"));
    }

    @Test
    public void weChatFindsNoAppAndAlipayLeavesTheListingUnpaid() {
        String uid = logIn("sdk_buyer");
        SettleActivity settle = settle(openListing(1));
        // The WeChat option fails on the device before any request, so its toast is read at once.
        settle.findViewById(R.id.act_settle_wxpay).performClick();
        settle.findViewById(R.id.bottom_button).performClick();
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());

        settle.findViewById(R.id.act_settle_alipay).performClick();
        settle.findViewById(R.id.bottom_button).performClick();
        // The Alipay route ends in a cancelled payment. The listing stays unsold and no coin is
        // spent.
        waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", JsonUtil.toMap(post("?ct=aztrade&ac=info", "id", "13").get("result")).get("shop_ok"));
        assertEquals(0, portal.server.accounts.user(uid).coin, 0.001);
    }

    @Test
    public void sellingASubAccountListsItUnderReview() {
        String uid = logIn("seller");
        // The seller is given one sub-account on the server, the only row the chooser should list.
        portal.server.trade.addSubAccount(uid, "1");
        MainActivity main = tradeTab();
        main.findViewById(R.id.float_button).performClick();
        ChooseXHActivity choose = Robolectric.buildActivity(ChooseXHActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView accounts = choose.findViewById(R.id.choose_xh_list);
        waitFor(() -> accounts.getChildCount() == 1);
        assertEquals("仙域奇缘  小号1", ((TextView) accounts.getChildAt(0)).getText().toString());
        // Tapping the row opens the listing form for that sub-account.
        accounts.performItemClick(accounts.getChildAt(0), 0, 0);
        DealAddActivity add = Robolectric.buildActivity(DealAddActivity.class,
                shadowOf(choose).getNextStartedActivity()).setup().get();

        // An empty form is refused first. Then a price of "0" is refused, and only "88" is
        // accepted.
        add.findViewById(R.id.deal_add_submit).performClick();
        waitFor(() -> "请填写标题和账号简介".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.deal_add_name)).setText("仙域奇缘新手号");
        ((EditText) add.findViewById(R.id.deal_add_content)).setText("30级，首充已领");
        ((EditText) add.findViewById(R.id.deal_add_money)).setText("0");
        add.findViewById(R.id.deal_add_submit).performClick();
        waitFor(() -> "请填写正确的价格".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.deal_add_money)).setText("88");
        add.findViewById(R.id.deal_add_submit).performClick();
        waitFor(() -> "发布成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());

        Map<String, String> mine = post("?ct=aztrade&ac=order&type=selling", "uid", uid);
        // The result is a JSON array with a single object. Stripping the outer brackets lets
        // `toMap` parse that object; this works only with exactly one row.
        Map<String, String> row = JsonUtil.toMap(mine.get("result").replaceAll("^\\[|\\]$", ""));
        assertEquals("仙域奇缘新手号", row.get("name"));
        assertEquals("88", row.get("money"));
        assertEquals("0", row.get("status"));
    }

    @Test
    public void myTradeOrdersEditCancelAndDeleteFromTheHeaderCountsAndEachTabShowsTheServersList() {
        String seller = logIn("order_seller");
        // Two listings are made, and only the first is reviewed, so the header counts 2 on sale
        // and 0 sold.
        String sold = list(seller, "江湖好号");
        list(seller, "待审核号");
        portal.server.trade.review(sold, "1");

        MainActivity main = tradeTab();
        RecyclerView list = main.findViewById(R.id.deal_listview);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View head = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2", text(head, R.id.deal_head_selling));
        assertEquals("0", text(head, R.id.deal_head_soldout));
        // The header's on-sale row opens the order screen.
        head.findViewById(R.id.deal_head_selling_row).performClick();
        DealOrderActivity orders = Robolectric.buildActivity(DealOrderActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView sellingList = listOf(orders, SellingFragment.class);
        waitFor(() -> sellingList.getChildCount() == 2);
        View own = row(sellingList, "待审核号");
        assertEquals("未审核", text(own, R.id.deal_order_state));
        assertEquals("已审核", text(row(sellingList, "江湖好号"), R.id.deal_order_state));
        // Opening the seller's own unreviewed listing hides the detail screen's bottom bar.
        own.findViewById(R.id.center).performClick();
        DealXqActivity detail = Robolectric.buildActivity(DealXqActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        waitFor(() -> "待审核号".equals(text(detail.getWindow().getDecorView(), R.id.frag_deallist_title)));
        assertEquals(View.GONE, detail.findViewById(R.id.deal_xq_bottom).getVisibility());

        own.findViewById(R.id.deal_order_change).performClick();
        // The dialog's negative button is the one that leads to the edit form. The looper is idled
        // so the posted start runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        DealAddActivity edit = Robolectric.buildActivity(DealAddActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        EditText money = edit.findViewById(R.id.deal_add_money);
        // The form loads the listing's price of 50, set by `list`, before it is changed to 45.
        waitFor(() -> "50".equals(money.getText().toString()));
        money.setText("45");
        edit.findViewById(R.id.deal_add_submit).performClick();
        waitFor(() -> "修改成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        ListView allList = tapTab(orders, R.id.all_view, AllDealFragment.class);
        waitFor(() -> allList.getChildCount() == 2);
        assertEquals("￥45", text(row(allList, "待审核号"), R.id.frag_dealist_money));

        // A buyer is registered and given coins. The reviewed listing is then paid through the
        // endpoint, so it moves to the sold tab.
        String buyer = post("?ct=azregister&ac=usernamereg", "user_name", "order_buyer", "passwd", "secret1").get("data");
        portal.server.accounts.user(buyer).coin = 1000;
        assertEquals("1", post("?ct=aztrade&ac=payorder", "suid", buyer, "money", "50", "goods_id", sold, "type", "0").get("code"));
        ListView soldList = tapTab(orders, R.id.sold_view, SoldFragment.class);
        waitFor(() -> soldList.getChildCount() == 1);
        assertEquals("交易成功", text(row(soldList, "江湖好号"), R.id.deal_order_state));
        // Deleting the sold order must empty the sold list.
        soldList.getChildAt(0).findViewById(R.id.deal_order_delete).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && soldList.getChildCount() == 0);

        ListView sellingAgain = tapTab(orders, R.id.selling_view, SellingFragment.class);
        waitFor(() -> sellingAgain.getChildCount() == 1);
        // Only the unreviewed listing is still on sale. Cancelling it empties the list, and the
        // server's counts drop to 0.
        sellingAgain.getChildAt(0).findViewById(R.id.deal_order_cancel).performClick();
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()) && sellingAgain.getChildCount() == 0);
        Map<String, String> counts = post("?ct=aztrade", "uid", seller, "p", "1");
        assertEquals("0", counts.get("selling"));
        assertEquals("0", counts.get("soldout"));
        // Nothing is left: each page asks again and the server has no rows ("暂无订单"), so no list is shown.
        assertEquals(0, tapTab(orders, R.id.all_view, AllDealFragment.class).getCount());
        assertEquals(0, tapTab(orders, R.id.sold_view, SoldFragment.class).getCount());
    }

    @Test
    public void sellingOrdersCancelTheTappedRowsWhenTheRepliesComeLateAndEmptyOnAReloadThatFails() throws InterruptedException {
        String seller = logIn("quick_seller");
        list(seller, "甲号");
        list(seller, "乙号");
        list(seller, "丙号");
        ActivityController<DealOrderActivity> controller = Robolectric.buildActivity(DealOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DealOrderActivity.class).putExtra("tab", 1)).setup();
        DealOrderActivity orders = controller.get();
        ListView selling = listOf(orders, SellingFragment.class);
        waitFor(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // All three listings must be on the list before the first tap.
        waitFor(() -> selling.getCount() == 3);
        // Both rows are tapped before the first reply is handled
        row(selling, "丙号").findViewById(R.id.deal_order_cancel).performClick();
        long end = System.currentTimeMillis() + 10_000; // its reply is in, not yet handled
        // This loop waits up to 10 s, in 20 ms sleeps, for the first cancel's network call to
        // finish. Its callback is still queued on the paused main looper.
        while (OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The second tap comes before the first reply is handled. Each reply must remove its own
        // tapped row, leaving only "甲号".
        row(selling, "乙号").findViewById(R.id.deal_order_cancel).performClick();
        waitFor(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        waitFor(() -> selling.getCount() == 1);
        assertEquals("甲号", text(selling.getChildAt(0), R.id.frag_deallist_title));

        // The reload after restart fails. The list must then be emptied rather than keep its old
        // rows.
        portal.server.on("aztrade/order", request -> null);
        controller.pause().stop().restart().start().resume();
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, selling.getChildCount());
    }

    // ---- helpers

    private static MainActivity tradeTab() {
        return tradeTabController().get();
    }

    /**
     * Taps the trade tab, then waits until its list view exists. The controller is returned so
     * tests can drive the lifecycle.
     */
    private static ActivityController<MainActivity> tradeTabController() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tapMainTab(main, "交易");
        waitFor(() -> main.findViewById(R.id.deal_listview) != null);
        return controller;
    }

    /** Opens the listing in the given row of the trade tab. */
    private static DealXqActivity openListing(int row) {
        MainActivity main = tradeTab();
        RecyclerView list = main.findViewById(R.id.deal_listview);
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        DealXqActivity detail = Robolectric.buildActivity(DealXqActivity.class, intent).setup().get();
        // The detail is ready once its title text is filled.
        waitFor(() -> !text(detail.getWindow().getDecorView(), R.id.frag_deallist_title).isEmpty());
        return detail;
    }

    private static SettleActivity settle(DealXqActivity detail) {
        detail.findViewById(R.id.deal_xq_buy).performClick();
        SettleActivity settle = Robolectric.buildActivity(SettleActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The settle screen is ready once its price is filled.
        waitFor(() -> !text(settle.getWindow().getDecorView(), R.id.frag_dealist_money).isEmpty());
        return settle;
    }

    /** Taps a tab on the shown page's strip; returns the list of the page put in its place, once its reply is in. */
    private static ListView tapTab(DealOrderActivity orders, int tab, Class<? extends Fragment> type) {
        orders.findViewById(tab).performClick();
        PortalServerRule.settle();
        return listOf(orders, type);
    }

    private static View row(ListView list, String title) {
        // Only rows laid out as children are searched; rows scrolled out of view are not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), R.id.frag_deallist_title))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static ListView listOf(DealOrderActivity orders, Class<? extends Fragment> type) {
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // The first fragment of that class is used. Its list has the id `R.id.text`, and
                // `getView()` must not be null.
                return fragment.getView().findViewById(R.id.text);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lists a new sub-account of uid at 50 with the given title; returns the listing id. */
    private String list(String uid, String name) {
        // The sub-account gets a fresh id from the server. The listing is posted at a fixed price
        // of 50.
        String xid = portal.server.trade.addSubAccount(uid, "3");
        return post("?ct=aztrade&ac=add_order", "uid", uid, "xid", xid, "name", name, "introduction", "满级",
                "money", "50").get("id");
    }

    /**
     * Fails with ClassCastException or NullPointerException if the view is missing or is not a
     * TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
