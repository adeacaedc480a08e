/*
 * Robolectric tests for the recharge flow: the balance screen, the recharge screen with its WeChat
 * and web options, the web pay page, the WeChat pay callback, the pay result screen and the
 * two-tab recharge records. They run against the PortalServerRule server, whose accounts and mall
 * state they set and read directly. payOnThePage drives one web recharge through WebViewActivity,
 * calling the lifecycle in Android's order and handing the page's result back to the recharge
 * screen. tab, assertRow and openRecords look into the records screen, and client makes plain HTTP
 * calls to seed or fetch pages.
 */
package drametix.bjkyzh.yxpt.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import drametix.bjkyzh.yxpt.MainActivity;
import drametix.bjkyzh.yxpt.PortalServerRule;
import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.AccountBalanceActivity;
import drametix.bjkyzh.yxpt.activity.MyPayActivity;
import drametix.bjkyzh.yxpt.activity.OrderActivivty;
import drametix.bjkyzh.yxpt.activity.PaySuccessActivity;
import drametix.bjkyzh.yxpt.activity.WebViewActivity;
import drametix.bjkyzh.yxpt.fragment.frgmentModel.FragmentAdapter;
import drametix.bjkyzh.yxpt.wxapi.WXPayEntryActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static drametix.bjkyzh.yxpt.PortalServerRule.logIn;
import static drametix.bjkyzh.yxpt.PortalServerRule.waitFor;
import static drametix.bjkyzh.yxpt.PortalServerRule.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    @Rule
    public PortalServerRule portal = new PortalServerRule();

    /**
     * Initialised with each test instance, when the Robolectric application already exists; it is
     * the same default store the app reads.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void balanceShowsTheServersCoinOpensRechargeAndClosesToTheMeTab() throws IOException {
        String uid = logIn("payer");
        // The coin is set on the server before the screen opens, and the screen shows it with two
        // decimals, for example 25.5 as "25.50".
        portal.server.accounts.user(uid).coin = 25.5;
        ActivityController<AccountBalanceActivity> controller = Robolectric.buildActivity(AccountBalanceActivity.class).setup();
        AccountBalanceActivity screen = controller.get();
        TextView balance = screen.findViewById(R.id.tv_balance);
        waitFor(() -> "25.50".equals(balance.getText().toString()));

        screen.findViewById(R.id.go_to_pay).performClick();
        assertEquals(MyPayActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        portal.server.accounts.user(uid).coin = 30;
        // The coin is changed while the recharge screen is on top, and after restart and resume
        // the balance shows "30.00", so it is fetched again on return.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> "30.00".equals(balance.getText().toString()));

        // Closing starts MainActivity with flag "me" and FLAG_ACTIVITY_CLEAR_TOP, then finishes
        // the balance screen.
        screen.findViewById(R.id.title_close).performClick();
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("me", main.getStringExtra("flag"));
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void weChatRechargeSaysWeChatIsMissingAndMovesNoMoney() throws IOException {
        String uid = logIn("payer");
        MyPayActivity pay = Robolectric.buildActivity(MyPayActivity.class).setup().get();
        ((EditText) pay.findViewById(R.id.pay_money)).setText("10");
        // With the default payment choice, WeChat is not installed under Robolectric, so the
        // screen only shows a toast: nothing is started, no "pay_type" is saved and the server
        // reports code "0" for coin orders.
        pay.findViewById(R.id.bottom_button).performClick();
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertNull(prefs.getString("pay_type", null));
        assertEquals("0", post("?ct=azpay&ac=coin_order", "uid", uid).get("code"));
    }

    @Test
    public void webRechargeOpensThePayPageAndTheCheckOnReturnAsksAboutThatOrder() throws Exception {
        String uid = logIn("payer");
        ActivityController<MyPayActivity> controller = Robolectric.buildActivity(MyPayActivity.class).setup();
        MyPayActivity pay = controller.get();
        // tv_zfb selects web payment before the two recharges.
        pay.findViewById(R.id.tv_zfb).performClick();
        // The first recharge goes through the wallet link, and the server is asked to check
        // exactly that order, answers "未支付" and the recharge screen stays open.
        String first = payOnThePage(controller, uid, true);
        waitFor(() -> portal.server.mall.checkedOrders.size() == 1);
        assertEquals(first, portal.server.mall.checkedOrders.get(0));
        waitFor(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());

        // A second recharge makes a new order number, that order is the one checked, and the coin
        // stays at 0 because nothing was paid.
        String second = payOnThePage(controller, uid, false);
        waitFor(() -> portal.server.mall.checkedOrders.size() == 2);
        assertEquals(second, portal.server.mall.checkedOrders.get(1));
        assertFalse(first.equals(second));
        assertEquals(0.0, portal.server.accounts.user(uid).coin, 0);
    }

    @Test
    public void weChatsPaySuccessOpensThePayResultWhichLeadsToTheBalance() {
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        // ERR_OK opens PaySuccessActivity and finishes the WeChat entry screen.
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        ((WXPayEntryActivity) entry).onResp(paid);
        Intent result = shadowOf(entry).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(entry.isFinishing());

        // pay_type "0" is saved before the result screen opens, and with it the result button
        // leads to the balance screen.
        prefs.edit().putString("pay_type", "0").apply();
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, result).setup().get();
        success.findViewById(R.id.pay_success).performClick();
        assertEquals(AccountBalanceActivity.class.getName(),
                shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertTrue(success.isFinishing());
    }

    @Test
    public void rechargeRecordsAreEmptyForANewUserThenListTheServersOrders() throws Exception {
        String uid = logIn("payer");
        OrderActivivty empty = openRecords(uid);
        // A new user has no orders, so both tabs show their order_linear view.
        waitFor(() -> tab(empty, 0).findViewById(R.id.order_linear).getVisibility() == View.VISIBLE);
        empty.findViewById(R.id.id_tab02).performClick();
        waitFor(() -> tab(empty, 1).findViewById(R.id.order_linear).getVisibility() == View.VISIBLE);

        // Requesting the web pay page for 10 creates an unpaid coin order on the server, and
        // addGameOrder adds a paid game order, so each tab has exactly one row.
        client().newCall(new Request.Builder().url("http://www.portal.example/?ct=h5apppay&uid=" + uid + "&money=10").build())
                .execute().close();
        portal.server.mall.addGameOrder(uid, "星际远征", "6", "1");
        OrderActivivty records = openRecords(uid);
        ListView coins = tab(records, 0).findViewById(R.id.order_list);
        waitFor(() -> coins.getVisibility() == View.VISIBLE && coins.getAdapter() != null);
        assertRow(coins, "平台币充值", "￥10.00", "未支付");
        records.findViewById(R.id.id_tab02).performClick();
        ListView games = tab(records, 1).findViewById(R.id.order_list);
        waitFor(() -> games.getVisibility() == View.VISIBLE && games.getAdapter() != null);
        assertRow(games, "星际远征", "￥6.00", "已支付");
    }

    @Test
    public void emptyAmountNoLoginAndACancelledWeChatPayGoNowhere() throws IOException {
        AccountBalanceActivity balance = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
        // Without a login, the balance screen shows "请先登录" and keeps "0.00".
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.00", ((TextView) balance.findViewById(R.id.tv_balance)).getText().toString());

        logIn("payer");
        MyPayActivity pay = Robolectric.buildActivity(MyPayActivity.class).setup().get();
        pay.findViewById(R.id.tv_zfb).performClick();
        // An empty amount and "0" are both refused with the same toast, and no pay page is started
        // for a result.
        for (String amount : new String[]{"", "0"}) {
            ((EditText) pay.findViewById(R.id.pay_money)).setText(amount);
            pay.findViewById(R.id.bottom_button).performClick();
            assertEquals("支付金额不能为空！", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(pay).getNextStartedActivityForResult());
        }

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        // A cancelled WeChat payment starts nothing, though the entry screen still finishes.
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancelled);
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertTrue(entry.isFinishing());
    }

    /**
     * Recharges 10 on the pay page and closes it, with the callbacks in Android's order (the result comes
     * after onRestart and onStart); returns the order number the page handed back.
     */
    private static String payOnThePage(ActivityController<MyPayActivity> controller, String uid, boolean wallet)
            throws IOException {
        MyPayActivity pay = controller.get();
        ((EditText) pay.findViewById(R.id.pay_money)).setText("10");
        pay.findViewById(R.id.bottom_button).performClick();
        // The pay page is started for a result with the web pay address for this uid and amount in
        // the "url" extra.
        ShadowActivity.IntentForResult started = shadowOf(pay).getNextStartedActivityForResult();
        String url = "https://www.portal.example/?ct=h5apppay&uid=" + uid + "&money=10";
        assertEquals(WebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(url, started.intent.getStringExtra("url"));
        // The recharge screen is paused and stopped as it would be when the pay page covers it.
        controller.pause().stop();

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started.intent).setup().get();
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.sft_pay));
        assertEquals(url, page.getLastLoadedUrl());
        // The page does not load here: the test fetches it as the WebView would and calls what its script calls.
        String html = client().newCall(new Request.Builder().url(url).build()).execute().body().string();
        // The order number is the word-character argument of getOlder_id("...") in the served
        // page, which is what the page's script would pass to the app.
        Matcher oid = Pattern.compile("getOlder_id\\(\"(\\w+)\"\\)").matcher(html);
        assertTrue(oid.find());
        ((WebViewActivity.PayJsInterface) page.getJavascriptInterface("android")).getOlder_id(oid.group(1));
        if (wallet) {
            String alipay = "alipays://platformapi/startapp?saId=10000007";
            // An alipays: address is taken over by the client, which returns true and starts an
            // ACTION_VIEW intent for it.
            assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web.findViewById(R.id.sft_pay), alipay));
            Intent opened = shadowOf(web).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(alipay, opened.getDataString());
        }

        web.findViewById(R.id.title_close).performClick();
        // Closing the pay page sets result code 1.
        assertEquals(1, shadowOf(web).getResultCode());
        controller.restart().start();
        shadowOf(pay).receiveResult(started.intent, 1, shadowOf(web).getResultIntent());
        // Resume comes only after the result is delivered, so the screen resumes with the result
        // already in hand.
        controller.resume();
        // Returns the order number, so callers can compare it with the orders the server was asked
        // to check.
        return oid.group(1);
    }

    private static View tab(OrderActivivty screen, int index) {
        ViewPager pager = screen.findViewById(R.id.id_viewpager);
        // Index 0 is the coin order tab and index 1 the game order tab, and getView returns the
        // view of that tab's fragment.
        return ((FragmentAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static void assertRow(ListView list, String title, String money, String status) {
        // There must be exactly one row, and getView is called with no view to reuse, so the row
        // is built fresh from the adapter's data.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(title, ((TextView) row.findViewById(R.id.order_title)).getText().toString());
        assertEquals(money, ((TextView) row.findViewById(R.id.order_money)).getText().toString());
        assertEquals(status, ((TextView) row.findViewById(R.id.order_status)).getText().toString());
    }

    /** As the Me tab does: the records screen gets the user id. */
    private static OrderActivivty openRecords(String uid) {
        // The uid is passed as the "uid" extra, the same extra the Me tab's pay history row sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivivty.class).putExtra("uid", uid);
        return Robolectric.buildActivity(OrderActivivty.class, intent).setup().get();
    }

    private static OkHttpClient client() {
        // A new client is made for each call, and the calls run synchronously with execute().
        return new OkHttpClient();
    }
}
