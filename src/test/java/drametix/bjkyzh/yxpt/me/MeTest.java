/*
 * Robolectric tests for the Me tab of the launcher and the screens its rows open, run against the
 * portal server that PortalServerRule supplies. The meTab helpers start MainActivity past the
 * guide and tap its last tab. tap and open click a view and return either the intent it started or
 * the screen that intent builds. Each test first sets up server state with logIn or post, then
 * drives the views and polls with waitFor until the asynchronous replies have updated the UI.
 * SettingsTest also uses meTab and open.
 */
package drametix.bjkyzh.yxpt.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.MainActivity;
import drametix.bjkyzh.yxpt.PortalServerRule;
import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.AboutActivity;
import drametix.bjkyzh.yxpt.activity.AccountBalanceActivity;
import drametix.bjkyzh.yxpt.activity.CollectionActivity;
import drametix.bjkyzh.yxpt.activity.FeedbackActivity;
import drametix.bjkyzh.yxpt.activity.GamesXQActivity;
import drametix.bjkyzh.yxpt.activity.GiftActivity;
import drametix.bjkyzh.yxpt.activity.LoginActivity;
import drametix.bjkyzh.yxpt.activity.OrderActivivty;
import drametix.bjkyzh.yxpt.activity.PermissionsActivity;
import drametix.bjkyzh.yxpt.activity.ScoreActivity;
import drametix.bjkyzh.yxpt.activity.SelectActivity;
import drametix.bjkyzh.yxpt.activity.ServiceActivity;
import drametix.bjkyzh.yxpt.activity.UserDataActivity;
import drametix.bjkyzh.yxpt.download.DownloadAllActivity;
import server.PortalServer;

import static drametix.bjkyzh.yxpt.PortalServerRule.loading;
import static drametix.bjkyzh.yxpt.PortalServerRule.logIn;
import static drametix.bjkyzh.yxpt.PortalServerRule.post;
import static drametix.bjkyzh.yxpt.PortalServerRule.waitFor;
import static drametix.bjkyzh.yxpt.activity.AccountScreens.next;
import static drametix.bjkyzh.yxpt.activity.AccountScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTest {
    /**
     * A new rule instance comes with each test instance, and the tests read and change the fake
     * server's accounts through portal.server.
     */
    @Rule
    public PortalServerRule portal = new PortalServerRule();

    static Activity meTab() {
        // An empty intent gives the plain launch; the test that checks login builds its own
        // controller instead.
        return meTab(new Intent());
    }

    /** The launcher after the guide, started with the given intent, with its 我的 tab tapped. */
    public static Activity meTab(Intent intent) {
        return meTab(Robolectric.buildActivity(MainActivity.class, intent));
    }

    static Activity meTab(ActivityController<MainActivity> controller) {
        // The preference is written before setup() runs the create, start and resume callbacks, so
        // MainActivity already sees it when it is created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("if_use", "1").apply();
        Activity main = controller.setup().get();
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        // The Me tab is taken to be the last child of the tab group, and the assertion fails at
        // once if a tab is added after it.
        RadioButton me = (RadioButton) tabs.getChildAt(tabs.getChildCount() - 1);
        assertEquals("我的", me.getText().toString());
        me.performClick();
        // Runs whatever the tab click posted to the main thread, so callers get a screen that has
        // already switched tabs.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Taps a row and returns the intent it started. */
    static Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each tap returns only
        // the intent its own click started; it is null if nothing started, and callers that call
        // getComponent on it then fail with a NullPointerException.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Taps a row and opens the screen it starts. */
    static <T extends Activity> T open(Activity screen, int id, Class<T> type) throws Exception {
        screen.findViewById(id).performClick();
        return next(screen, type);
    }

    @Test
    public void guestIsSentToLogInFromEveryRowButDownloadsAndOnceLoggedInSeesTheirProfileAndEachPage() throws Exception {
        // The controller is kept so that the same guest screen can be paused and resumed after
        // logging in.
        ActivityController<MainActivity> guestScreen = Robolectric.buildActivity(MainActivity.class);
        Activity guest = meTab(guestScreen);
        assertEquals("游客", text(guest, R.id.me_frag_username));
        // Every row here must send a guest to LoginActivity; me_frag_down is left out because it
        // opens downloads even for a guest.
        int[] rows = {R.id.me_frag_head, R.id.me_frag_edit, R.id.me_frag_username, R.id.me_frag_feed, R.id.me_frag_select,
                R.id.me_frag_about, R.id.me_frag_collect, R.id.me_frag_gift, R.id.me_frag_score, R.id.me_frag_service,
                R.id.me_frag_pay_history, R.id.me_frag_pay, R.id.me_frag_sign_in};
        for (int row : rows) {
            assertEquals(LoginActivity.class.getName(), tap(guest, row).getComponent().getClassName());
        }
        assertEquals(DownloadAllActivity.class.getName(), tap(guest, R.id.me_frag_down).getComponent().getClassName());

        // Registration returns the new uid in "data", and the two edit_user calls then set the
        // display name and the face image on the server.
        String uid = post("?ct=azregister&ac=usernamereg", "user_name", "wode", "passwd", "secret1").get("data");
        post("?ct=azlogin&ac=edit_user", "uid", uid, "pet_name", "小明");
        post("?ct=azlogin&ac=edit_user", "uid", uid, "face", "AAAA");
        // The guest's feed row is used as the way into the login screen, and the registered
        // credentials are typed into it.
        Activity login = open(guest, R.id.me_frag_feed, LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_phone)).setText("wode");
        ((EditText) login.findViewById(R.id.login_password)).setText("secret1");
        login.findViewById(R.id.login_btn).performClick();
        // Login replies asynchronously, so the test polls until the login screen has started its
        // next activity.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // A new MainActivity is built from that intent to stand for the screen the user lands on
        // after logging in.
        Activity me = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        waitFor(() -> "小明".equals(text(me, R.id.me_frag_username)));
        assertEquals("账号:wode", text(me, R.id.me_frag_useraccount));
        // The head image counts as loaded once its drawable has become a BitmapDrawable.
        waitFor(() -> ((ImageView) me.findViewById(R.id.me_frag_head)).getDrawable() instanceof BitmapDrawable);
        // Each pair is a row id and the screen that row must open for a logged-in user; the
        // downloads row is included again.
        Object[][] pages = {{R.id.me_frag_head, UserDataActivity.class}, {R.id.me_frag_feed, FeedbackActivity.class},
                {R.id.me_frag_select, SelectActivity.class}, {R.id.me_frag_about, AboutActivity.class},
                {R.id.me_frag_collect, CollectionActivity.class}, {R.id.me_frag_gift, GiftActivity.class},
                {R.id.me_frag_score, ScoreActivity.class}, {R.id.me_frag_service, ServiceActivity.class},
                {R.id.me_frag_down, DownloadAllActivity.class}, {R.id.me_frag_pay_history, OrderActivivty.class},
                {R.id.me_frag_pay, AccountBalanceActivity.class}};
        for (Object[] page : pages) {
            Intent intent = tap(me, (Integer) page[0]);
            assertEquals(((Class<?>) page[1]).getName(), intent.getComponent().getClassName());
        }
        // The gift and pay history rows also pass the logged-in uid as the "uid" extra.
        assertEquals(uid, tap(me, R.id.me_frag_gift).getStringExtra("uid"));
        assertEquals(uid, tap(me, R.id.me_frag_pay_history).getStringExtra("uid"));

        // The guest screen from before the login is paused and resumed, and afterwards its feed
        // row opens FeedbackActivity instead of the login screen, so the login state is read again
        // on resume.
        guestScreen.pause().resume();
        assertEquals(FeedbackActivity.class.getName(), tap(guest, R.id.me_frag_feed).getComponent().getClassName());
    }

    @Test
    public void dailySignInAddsPointsOnceAndTheButtonShowsItIsDone() throws Exception {
        String uid = logIn("qiandao");
        Activity me = meTab();
        Button button = me.findViewById(R.id.me_frag_sign_in);
        // The test waits until the account line is filled, so that the user data has loaded before
        // the sign-in button is pressed.
        waitFor(() -> text(me, R.id.me_frag_useraccount).equals("账号:qiandao"));
        assertEquals("签到", button.getText().toString());
        button.performClick();
        waitFor(() -> "已签到".equals(button.getText().toString()));
        assertEquals("签到成功,积分+10", ShadowToast.getTextOfLatestToast());
        assertEquals(10, portal.server.accounts.user(uid).points);
        // A second sign-in on the same day only shows a toast, and the server's points stay at 10.
        button.performClick();
        waitFor(() -> "今日已签到,明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, portal.server.accounts.user(uid).points);
    }

    @Test
    public void feedbackIsRefusedWhenEmptyAndReachesTheServerWhenSent() throws Exception {
        String uid = logIn("fankui");
        Activity screen = open(meTab(), R.id.me_frag_feed, FeedbackActivity.class);
        // Sending with no content shows a toast, keeps the screen open and sends nothing to the
        // server.
        screen.findViewById(R.id.btn_togo).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, portal.server.accounts.feedback().size());

        ((EditText) screen.findViewById(R.id.feed_edit)).setText("下载太慢了");
        ((EditText) screen.findViewById(R.id.feed_userphone)).setText("13800000000");
        screen.findViewById(R.id.btn_togo).performClick();
        // The screen finishes only after the server has accepted the feedback, which it stores as
        // contents, way and uid.
        waitFor(screen::isFinishing);
        List<Map<String, Object>> sent = portal.server.accounts.feedback();
        assertEquals(1, sent.size());
        assertEquals("下载太慢了", sent.get(0).get("contents"));
        assertEquals("13800000000", sent.get(0).get("way"));
        assertEquals(uid, sent.get(0).get("uid"));
        assertEquals("反馈成功,感谢您的宝贵意见", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactShowsEmailPhoneAndQqAndOpensTheDialerAndQqChat() throws Exception {
        logIn("lianxi");
        Activity screen = open(meTab(), R.id.me_frag_service, ServiceActivity.class);
        TextView phone = screen.findViewById(R.id.service_phone);
        // The contact details arrive asynchronously, so the test waits for the phone field before
        // it checks all three.
        waitFor(() -> phone.getText().length() > 0);
        assertEquals("4000000000", phone.getText().toString());
        assertEquals("service@gameportal.example", text(screen, R.id.service_email));
        assertEquals("10000", text(screen, R.id.service_qq));

        // Tapping the phone opens the dialer with a tel: URI, and tapping the QQ row opens a chat
        // URI with the QQ number as uin.
        phone.performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        screen.findViewById(R.id.service_qq).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10000", shadowOf(screen).getNextStartedActivity().getDataString());

        // The contact endpoint is overridden to answer with code "0", so a new ServiceActivity
        // shows the server's message as a toast and its loading state ends.
        portal.server.on("azindex/contact", request -> PortalServer.reply("code", "0", "message", "暂无联系方式"));
        Activity failed = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        waitFor(() -> "暂无联系方式".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading(failed));
    }

    @Test
    public void favouritesListTheUsersGamesEachOpeningItsPageAndDeleteRemovesTheTappedOnes() throws Exception {
        String uid = logIn("shoucang");
        // Games 1 and 2 are added to the favourites before the screen opens, and the list shows
        // them in that order.
        post("?ct=azshouyou&ac=shoucang_add", "uid", uid, "gid", "1");
        post("?ct=azshouyou&ac=shoucang_add", "uid", uid, "gid", "2");
        Activity screen = open(meTab(), R.id.me_frag_collect, CollectionActivity.class);
        ListView list = screen.findViewById(R.id.collect_list);
        waitFor(() -> list.getAdapter() != null);
        // populateItems makes the ListView create its child rows, which getChildAt needs.
        shadowOf(list).populateItems();
        assertEquals(2, list.getChildCount());
        assertEquals("仙域奇缘", ((TextView) list.getChildAt(0).findViewById(R.id.collect_name)).getText().toString());
        assertEquals("魔域传说", ((TextView) list.getChildAt(1).findViewById(R.id.collect_name)).getText().toString());

        // Tapping position 1 opens the game page with id "2" and flag "success".
        shadowOf(list).performItemClick(1);
        Intent game = shadowOf(screen).getNextStartedActivity();
        assertEquals(GamesXQActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("2", game.getStringExtra("id"));
        assertEquals("success", game.getStringExtra("flag"));

        // both tapped before either reply is in
        list.getChildAt(0).findViewById(R.id.collect_delete).performClick();
        list.getChildAt(1).findViewById(R.id.collect_delete).performClick();
        // The list is empty only after both delete replies have come in, and the server's
        // favourites list then comes back as "[]".
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", String.valueOf(post("?ct=azshouyou&ac=shoucang", "uid", uid).get("list")));
    }

    @Test
    public void refusedStoragePermissionOffersRetryAndQuitHandsBackResultOne() {
        // The permission screen asks for storage access as soon as it is set up.
        Activity screen = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        int[] denied = {PackageManager.PERMISSION_DENIED};
        ShadowActivity.PermissionsRequest first = shadowOf(screen).getLastRequestedPermission();
        String[] asked = first.requestedPermissions;
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", asked[0]);
        // A denial shows a dialog; pressing its positive button asks again, which makes a new
        // request object, so assertNotSame shows that the request was retried.
        screen.onRequestPermissionsResult(0, asked, denied);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotSame(first, shadowOf(screen).getLastRequestedPermission());
        assertFalse(screen.isFinishing());
        // A second denial followed by the negative button finishes the screen with result code 1.
        screen.onRequestPermissionsResult(0, asked, denied);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
