/*
 * Exercises the points mall under Robolectric against the test portal server. It covers the Mall
 * tab of the main screen with its paged goods grid, the product screen with its quantity sheet and
 * choice of address, placing an order through the confirm screen, and the redemption-history and
 * points screens. Static helpers read TextViews by id, seed addresses through post, open the Mall
 * tab or a product, and reach the product's private popup by reflection; AddressTest reuses text,
 * toast and addAddress. Most tests log in, seed points or addresses on the server, drive the UI,
 * then check both the screens and the server's stored state.
 */
package drametix.bjkyzh.yxpt.mall;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import drametix.bjkyzh.yxpt.MainActivity;
import drametix.bjkyzh.yxpt.PortalServerRule;
import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.AddressSelectActivity;
import drametix.bjkyzh.yxpt.activity.BrowserActivity;
import drametix.bjkyzh.yxpt.activity.BuyHistoryActivity;
import drametix.bjkyzh.yxpt.activity.LoginActivity;
import drametix.bjkyzh.yxpt.activity.OrderDoneActivity;
import drametix.bjkyzh.yxpt.activity.ProductActivity;
import drametix.bjkyzh.yxpt.activity.ScoreActivity;
import drametix.bjkyzh.yxpt.fragment.ScoreMarketFragment;
import server.PortalServer;

import static drametix.bjkyzh.yxpt.PortalServerRule.announcements;
import static drametix.bjkyzh.yxpt.PortalServerRule.heldUntil;
import static drametix.bjkyzh.yxpt.PortalServerRule.loading;
import static drametix.bjkyzh.yxpt.PortalServerRule.logIn;
import static drametix.bjkyzh.yxpt.PortalServerRule.post;
import static drametix.bjkyzh.yxpt.PortalServerRule.settle;
import static drametix.bjkyzh.yxpt.PortalServerRule.tapMainTab;
import static drametix.bjkyzh.yxpt.PortalServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallTest {
    @Rule
    public PortalServerRule portal = new PortalServerRule();

    /**
     * Casts to TextView, so the id must name a TextView or a subclass such as EditText; an id
     * missing from the tree throws a NullPointerException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the decor view, so a match can come from anywhere in the window, not only the
     * content layout.
     */
    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Adds an address with a fixed mobile number, then finds its id by listing the user's
     * addresses and matching the consignee; if two addresses share a name, the first one listed is
     * returned.
     */
    static String addAddress(String uid, String name, String province, String city, String street, String moren)
            throws IOException {
        post("?ct=azmall&ac=address_add", "uid", uid, "consignee", name, "mobile", "13800000000",
                "province", province, "city", city, "uaddress", street, "moren", moren);
        // The reply's data entry is JSON text, parsed here as an array of objects.
        for (Object row : JSON.parseArray(post("?ct=azmall&ac=address", "uid", uid).get("data"))) {
            if (name.equals(((JSONObject) row).getString("consignee"))) {
                return ((JSONObject) row).getString("id");
            }
        }
        throw new AssertionError("address not added");
    }

    /** The main screen with the Mall tab tapped; the tab's view is made when the looper next runs. */
    static ActivityController<MainActivity> tapMallTab() {
        // The if_use flag is stored before the activity is built so that it is already in place
        // when setup() runs.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("if_use", "1").apply();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tapMainTab(controller.get(), "商城");
        return controller;
    }

    /** The Mall tab of the main screen, once its first page has arrived. */
    static RecyclerView mallTab() {
        MainActivity main = tapMallTab().get();
        // Position 1 must be bound, meaning the header at 0 and at least one goods cell exist;
        // waiting for an adapter alone would not show that goods had arrived.
        waitFor(() -> {
            RecyclerView grid = main.findViewById(R.id.score_recycler);
            return grid != null && grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(1) != null;
        });
        return main.findViewById(R.id.score_recycler);
    }

    static View cell(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers wait or scroll first.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The product screen after its details have arrived. */
    static ProductActivity product(String id) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("id", id);
        ProductActivity product = Robolectric.buildActivity(ProductActivity.class, open).setup().get();
        // An empty product name means the details request has not answered yet.
        waitFor(() -> text(product, R.id.product_name).length() > 0);
        return product;
    }

    /** The product screen's quantity sheet, null until it has been opened. */
    static PopupWindow popup(ProductActivity product) throws Exception {
        // popupWindow is a private field read by reflection, so renaming it breaks these tests at
        // run time rather than at compile time.
        java.lang.reflect.Field field = ProductActivity.class.getDeclaredField("popupWindow");
        field.setAccessible(true);
        return (PopupWindow) field.get(product);
    }

    /** Opens the quantity sheet and returns its view. */
    static View sheet(ProductActivity product) throws Exception {
        product.findViewById(R.id.product_select).performClick();
        // Assumes the click creates the popup at once; if it does not, popup returns null and
        // getContentView throws.
        return popup(product).getContentView();
    }

    static String toast() {
        // String.valueOf turns a missing toast into the text "null", so comparisons fail instead
        // of throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mallTabShowsAGuestHeaderAndTheGoodsLoadsMoreAndOpensAProduct() {
        RecyclerView grid = mallTab();
        assertEquals("未登录", text(cell(grid, 0), R.id.score_user_name));
        assertEquals("登录后查看积分", text(cell(grid, 0), R.id.score_user_points));
        // 11 items means the header at position 0 plus a first page of ten goods.
        assertEquals(11, grid.getAdapter().getItemCount());
        assertEquals("游戏点卡50元", text(cell(grid, 1), R.id.score_item_name));
        assertEquals("2000积分", text(cell(grid, 1), R.id.score_item_price));
        // The recorded notices are checked after the scroll, to prove the second page arrived as
        // one insertion of two items at position 11.
        List<String> announced = announcements(grid);

        // Scrolling far past the end asks for the next page.
        grid.scrollBy(0, 100000);
        waitFor(() -> grid.getAdapter().getItemCount() == 13);
        assertEquals(List.of("inserted 11+2"), announced);
        // Idling the looper lets the scroll settle, and scrolling up 100 pixels first makes the
        // following scroll to the end a new movement, which must now meet the last page and bring
        // up the no-more-data toast.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        grid.scrollBy(0, -100);
        grid.scrollBy(0, 100000);
        assertEquals("没有更多数据了", toast());
        waitFor(() -> grid.findViewHolderForAdapterPosition(12) != null);
        // Position 12 is the last of the 13 items, which is the second goods item of page two.
        assertEquals("视频会员月卡", text(cell(grid, 12), R.id.score_item_name));

        Activity main = (Activity) grid.getContext();
        cell(grid, 12).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), open.getComponent().getClassName());
        // The cell passes its goods id as the id extra, here "12".
        assertEquals("12", open.getStringExtra("id"));
        grid.scrollToPosition(0);
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        // For a guest, the header's history link opens login instead of the history screen.
        cell(grid, 0).findViewById(R.id.score_user_history).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The tab's view made anew (as when it comes back from a back stack) shows the first page again.
        FragmentManager fragments = ((MainActivity) main).getSupportFragmentManager();
        // Detaching and attaching the fragment recreates its view; the grid found afterwards is
        // the new one, and it must reload to 11 items with the spinner off.
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof ScoreMarketFragment) {
                fragments.beginTransaction().detach(fragment).commitNow();
                fragments.beginTransaction().attach(fragment).commitNow();
                RecyclerView again = fragment.getView().findViewById(R.id.score_recycler);
                waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 11);
                assertFalse(loading(main));
            }
        }
    }

    @Test
    public void mallTabSpinnerStopsWhenTheFirstPageFailsAndTheTabMayBeLeftBeforeItArrives() {
        CountDownLatch left = new CountDownLatch(1);
        // The latch holds the first-page reply until the first main screen has been destroyed, so
        // the reply reaches a tab that is gone; settle then lets that late reply run, and the test
        // requires that nothing fails.
        portal.server.on("azmall", heldUntil(left, PortalServer.reply("code", "1", "p", 1, "max_p", 1, "goods", List.of())));
        ActivityController<MainActivity> leaving = tapMallTab();
        // Running the pending transactions creates the Mall fragment, so its request is made
        // before the activity is torn down.
        leaving.get().getSupportFragmentManager().executePendingTransactions();
        leaving.pause().stop().destroy();
        left.countDown();
        settle();

        // A null reply makes the next first-page load fail; the tab must show the network-failure
        // toast and drop the spinner.
        portal.server.on("azmall", request -> null);
        MainActivity main = tapMallTab().get();
        waitFor(() -> "网络连接失败,请稍后重试".equals(toast()));
        assertFalse(loading(main));
    }

    @Test
    public void productShowsItsDetailsIntroductionShareAndTheSheetWithAChangeOfAddress() throws Exception {
        String uid = logIn("product_user");
        // The first address is marked as the default and is what the sheet shows at first; the
        // second is picked later on the select screen.
        addAddress(uid, "张三", "广东省", "深圳市", "科技路1号", "1");
        addAddress(uid, "李四", "北京市", "北京市", "长安街2号", "0");
        ProductActivity product = product("3");
        assertEquals("平台定制鼠标垫", text(product, R.id.product_name));
        assertEquals("800积分", text(product, R.id.product_score));
        assertEquals("周边 鼠标垫", text(product, R.id.product_tip_desc));

        product.findViewById(R.id.product_tip_link).performClick();
        Intent intro = shadowOf(product).getNextStartedActivity();
        // The introduction link is built from the product id.
        assertEquals("https://www.gameshop.example/?ct=azmall&ac=goods_jieshao&id=3", intro.getStringExtra("link"));
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intro).setup().get();
        assertEquals("平台定制鼠标垫", text(browser, R.id.title_tv));
        assertEquals(intro.getStringExtra("link"),
                shadowOf((WebView) browser.findViewById(R.id.browser_webview)).getLastLoadedUrl());

        product.findViewById(R.id.product_share).performClick();
        // The share click must end in a toast that starts with the failure text; only that start
        // is checked.
        waitFor(() -> toast().startsWith("分享失败"));

        View sheet = sheet(product);
        // The sheet fetches the address book itself and shows the default address with province,
        // city and street run together.
        waitFor(() -> text(sheet, R.id.product_address).equals("广东省深圳市科技路1号"));
        assertEquals("800积分", text(sheet, R.id.product_price));
        assertEquals("50", text(sheet, R.id.product_amount));
        sheet.findViewById(R.id.carts_plus).performClick();
        // One tap on plus raises the count from its starting 1 to 2.
        assertEquals("2", text(sheet, R.id.carts_count));

        sheet.findViewById(R.id.product_address_linear).performClick();
        // The address row starts AddressSelectActivity for a result; Robolectric only records that
        // request, so the result is delivered by hand further down.
        ShadowActivity.IntentForResult pick = shadowOf(product).getNextStartedActivityForResult();
        assertEquals(AddressSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class, pick.intent).setup().get();
        ListView list = select.findViewById(R.id.address_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("选择收货地址", text(select, R.id.title_tv));
        // Clicking position 1 picks the second address, and the select screen sets its result and
        // finishes.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(select.isFinishing());
        // Hands back the select screen's recorded result code and Intent, which is what updates
        // the sheet's address.
        shadowOf(product).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("北京市北京市长安街2号", text(sheet, R.id.product_address));

        sheet.findViewById(R.id.pop_buy).performClick();
        // Confirming the sheet writes the chosen count into the product screen's label.
        assertEquals("已选择:2", text(product, R.id.product_select_tv));
        product.findViewById(R.id.product_get).performClick();
        Intent order = shadowOf(product).getNextStartedActivity();
        assertEquals("李四", order.getStringExtra("uname"));
        // The order Intent carries the chosen address's consignee and the total in points: 800 × 2
        // = 1600.
        assertEquals("1600", order.getStringExtra("pscore"));
    }

    @Test
    public void productSheetWaitsForTheProductAndTakesAnEmptyOrFailedAddressBook() throws Exception {
        logIn("sheet_user");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("id", "999");
        ProductActivity missing = Robolectric.buildActivity(ProductActivity.class, open).setup().get();
        // Id 999 has no product on the server, so the details request ends in the not-found toast.
        waitFor(() -> "商品不存在".equals(toast()));
        missing.findViewById(R.id.product_select).performClick();
        missing.findViewById(R.id.product_share).performClick();
        // Without details, the select and share clicks do nothing, and the popup is never created.
        assertNull(popup(missing));

        // An address route that answers success with an empty list must leave the sheet's address
        // text empty.
        portal.server.on("azmall/address", request -> PortalServer.reply("code", "1", "message", "获取成功", "data", List.of()));
        ProductActivity product = product("3");
        View sheet = sheet(product);
        settle();
        assertEquals("", text(sheet, R.id.product_address));
        sheet.findViewById(R.id.pop_buy).performClick();
        // With no tap on plus, the count stays at its starting 1.
        assertEquals("已选择:1", text(product, R.id.product_select_tv));

        // The sheet requests the address book again each time it opens, so this null reply
        // surfaces as a toast containing 404.
        portal.server.on("azmall/address", request -> null);
        sheet(product);
        waitFor(() -> toast().contains("404"));
    }

    @Test
    public void redeemingPlacesTheOrderTakesThePointsAndListsIt() throws Exception {
        String uid = logIn("buyer");
        // 1000 points cover one 800-point item, and after the order 1000 − 800 = 200 remain.
        portal.server.accounts.addPoints(uid, 1000, "充值获取");
        String aid = addAddress(uid, "王五", "上海市", "上海市", "南京路3号", "1");
        ProductActivity product = product("3");
        View sheet = sheet(product);
        waitFor(() -> text(sheet, R.id.product_address).equals("上海市上海市南京路3号"));
        sheet.findViewById(R.id.pop_buy).performClick();
        product.findViewById(R.id.product_get).performClick();
        Intent confirm = shadowOf(product).getNextStartedActivity();
        // The confirm Intent carries the id of the address shown in the sheet as aid.
        assertEquals(aid, confirm.getStringExtra("aid"));

        OrderDoneActivity order = Robolectric.buildActivity(OrderDoneActivity.class, confirm).setup().get();
        assertEquals("平台定制鼠标垫", text(order, R.id.order_pname));
        assertEquals("800", text(order, R.id.order_score));
        assertEquals("上海市上海市南京路3号", text(order, R.id.order_address));
        order.findViewById(R.id.order_get).performClick();
        waitFor(order::isFinishing);
        assertEquals("兑换成功", toast());
        assertEquals(200, portal.server.accounts.user(uid).points);
        // The stored order is checked through the server's orders listing as well as through the
        // points balance.
        Map<String, String> orders = post("?ct=azmall&ac=orders", "uid", uid);
        assertEquals("1", orders.get("code"));
        assertTrue(orders.get("list").contains("平台定制鼠标垫"));
    }

    @Test
    public void redeemRulesNoQuantityGuestNoAddressAndTooFewPoints() throws Exception {
        ProductActivity guest = product("8");
        guest.findViewById(R.id.product_get).performClick();
        // A purchase without a chosen quantity is refused before anything else, even for a guest.
        assertEquals("请选择规格及数量", toast());
        View guestSheet = sheet(guest);
        assertEquals("请登陆后选择地址", text(guestSheet, R.id.product_address));
        guestSheet.findViewById(R.id.pop_buy).performClick();
        guest.findViewById(R.id.product_get).performClick();
        // Once the sheet is confirmed, a guest is sent to login rather than to the confirm screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        String uid = logIn("no_address");
        portal.server.accounts.addPoints(uid, 1000, "充值获取");
        ProductActivity product = product("8");
        View sheet = sheet(product);
        // A user with points but no address still reaches the confirm screen, which refuses the
        // order for lack of an address.
        waitFor(() -> "暂无收货地址,请添加".equals(toast()));
        sheet.findViewById(R.id.pop_buy).performClick();
        product.findViewById(R.id.product_get).performClick();
        OrderDoneActivity order = Robolectric.buildActivity(OrderDoneActivity.class,
                shadowOf(product).getNextStartedActivity()).setup().get();
        order.findViewById(R.id.order_get).performClick();
        assertEquals("请选择地址", toast());

        String poor = logIn("poor");
        // This user has an address but no added points, so the server refuses the order: the
        // screen stays open, and the orders listing answers code "0".
        addAddress(poor, "赵六", "上海市", "上海市", "南京路4号", "1");
        ProductActivity cheap = product("8");
        View poorSheet = sheet(cheap);
        waitFor(() -> text(poorSheet, R.id.product_address).equals("上海市上海市南京路4号"));
        poorSheet.findViewById(R.id.pop_buy).performClick();
        cheap.findViewById(R.id.product_get).performClick();
        OrderDoneActivity refused = Robolectric.buildActivity(OrderDoneActivity.class,
                shadowOf(cheap).getNextStartedActivity()).setup().get();
        refused.findViewById(R.id.order_get).performClick();
        waitFor(() -> "积分不足".equals(toast()));
        assertFalse(refused.isFinishing());
        // The earlier user's 1000 points are untouched, since no order was placed for that user.
        assertEquals(1000, portal.server.accounts.user(uid).points);
        assertEquals("0", post("?ct=azmall&ac=orders", "uid", poor).get("code"));
    }

    @Test
    public void redemptionHistoryOpensFromTheMallHeader() throws Exception {
        String uid = logIn("history_user");
        // The nickname set on the server account is what the header must show.
        portal.server.accounts.user(uid).petName = "小明";
        portal.server.accounts.addPoints(uid, 500, "充值获取");
        // 500 points minus a 300-point order leaves 200, the figure the header shows.
        post("?ct=azmall&ac=goods_pay", "uid", uid, "address_id", addAddress(uid, "钱七", "北京市", "北京市", "长安街5号", "1"),
                "goods_id", "8", "goods_num", "1", "order_amount", "300");
        RecyclerView grid = mallTab();
        assertEquals("小明", text(cell(grid, 0), R.id.score_user_name));
        assertEquals("我的积分：200", text(cell(grid, 0), R.id.score_user_points));
        cell(grid, 0).findViewById(R.id.score_user_history).performClick();
        Intent open = shadowOf((Activity) grid.getContext()).getNextStartedActivity();
        assertEquals(BuyHistoryActivity.class.getName(), open.getComponent().getClassName());

        BuyHistoryActivity history = Robolectric.buildActivity(BuyHistoryActivity.class, open).setup().get();
        ListView list = history.findViewById(R.id.buyhistory_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("兑换记录", text(history, R.id.title_tv));
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("手机支架", text(row, R.id.buyhistory_name));
        assertEquals("-300积分", text(row, R.id.buyhistory_score));

        logIn("no_history");
        // Built without an Intent for a user with no orders, so the empty-state view must show and
        // the list must be hidden.
        BuyHistoryActivity empty = Robolectric.buildActivity(BuyHistoryActivity.class).setup().get();
        View none = empty.findViewById(R.id.buyhistory_linear);
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.buyhistory_list).getVisibility());
    }

    @Test
    public void myPointsShowTheTotalWithSignInsTopUpsAndRedemptions() throws IOException {
        String uid = logIn("score_user");
        // The balance checked below is 10 from this sign-in, plus 800 topped up, minus 300
        // redeemed, giving 510.
        assertEquals("1", post("?ct=azlogin&ac=signed", "uid", uid).get("code"));
        portal.server.accounts.addPoints(uid, 800, "充值获取");
        String aid = addAddress(uid, "张三", "广东省", "深圳市", "科技路1号", "1");
        assertEquals("1", post("?ct=azmall&ac=goods_pay", "uid", uid, "address_id", aid, "goods_id", "8",
                "goods_num", "1", "order_amount", "300").get("code"));

        ScoreActivity screen = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.my_score_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("我的积分", text(screen, R.id.title_tv));
        assertEquals("510", text(screen, R.id.tv_balance));
        assertEquals(3, list.getAdapter().getCount());
        // Rows are expected newest first: the redemption, then the top-up, then the sign-in.
        String[][] rows = {{"积分兑换", "-300积分"}, {"充值获取", "+800积分"}, {"签到", "+10积分"}};
        for (int i = 0; i < rows.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(rows[i][0], text(row, R.id.myscore_type));
            assertEquals(rows[i][1], text(row, R.id.myscore_score));
        }
    }
}
