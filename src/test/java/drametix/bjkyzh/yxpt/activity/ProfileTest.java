/*
 * Tests of the profile screen UserDataActivity and the screens it opens. Each test logs a user
 * into the portal server's account store and drives the screens with helpers inherited from
 * AccountScreens (`logIn`, `click`, `type`, `next`, `prefs`, `text`). Each change is checked on
 * screen and on the server-side `Accounts.User` record. Several tests then call `reopen` to show
 * the new value after a pause and resume. The bind, unbind and real-name flows also assert that
 * `portal.server.plainCalls` stays empty.
 */
package drametix.bjkyzh.yxpt.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.GregorianCalendar;
import java.util.List;

import drametix.bjkyzh.yxpt.MainActivity;
import drametix.bjkyzh.yxpt.PortalServerRule;
import drametix.bjkyzh.yxpt.R;
import server.Accounts;
import server.PortalServer;
import top.defaults.view.DateTimePickerView;

import static drametix.bjkyzh.yxpt.PortalServerRule.loading;
import static drametix.bjkyzh.yxpt.PortalServerRule.waitFor;
import static drametix.bjkyzh.yxpt.me.MeTest.meTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen (reached from the Me tab) and the screens it leads to, for a user made here. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountScreens {
    /**
     * The real-name text fills in only once the profile reply is handled, so a non-empty value
     * marks the screen as loaded.
     */
    private static ActivityController<UserDataActivity> profile() {
        ActivityController<UserDataActivity> controller = Robolectric.buildActivity(UserDataActivity.class).setup();
        waitFor(() -> text(controller.get(), R.id.real_name).length() > 0);
        return controller;
    }

    /**
     * Runs a pause and resume cycle on the same controller. It then polls until the view shows the
     * expected text, so the edited value must still show after the screen resumes.
     */
    private static void reopen(ActivityController<UserDataActivity> controller, String expectedText, int id) {
        controller.pause().resume();
        waitFor(() -> expectedText.equals(text(controller.get(), id)));
    }

    @Test
    public void profileShowsTheUserAndChangesTheNickname() throws Exception {
        // The user is created with a phone number and a null second argument. The nickname shown
        // is the default one.
        Accounts.User user = logIn("13900000001", null);
        ActivityController<UserDataActivity> controller = profile();
        UserDataActivity data = controller.get();
        assertEquals("游客", text(data, R.id.user_data_pet_name));
        assertEquals("13900000001", text(data, R.id.user_data_phone));
        assertEquals("更换手机", text(data, R.id.user_data_bind_phone_tv));
        assertEquals("未认证", text(data, R.id.real_name));

        // The nickname editor is opened from the profile and captured with `next`.
        click(data, R.id.user_data_change_name);
        ChangeNameActivity change = next(data, ChangeNameActivity.class);
        type(change, R.id.user_data_name, "小明");
        click(change, R.id.change_name_done);
        // The server field is read only after the editor has finished itself.
        waitFor(change::isFinishing);
        assertEquals("小明", user.petName);
        reopen(controller, "小明", R.id.user_data_pet_name);
    }

    @Test
    public void aProfileThatFailsToLoadStopsLoadingAndSaysWhy() {
        // This is the static login from PortalServerRule, not the inherited helper.
        PortalServerRule.logIn("gamer15");
        // First the profile request fails outright.
        portal.server.on("azlogin/users", request -> null);
        UserDataActivity offline = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading(offline));

        // Then the server answers code 0. The toast must show the server's message and the overlay
        // must still close.
        portal.server.on("azlogin/users", request -> PortalServer.reply("code", "0", "message", "用户不存在"));
        UserDataActivity refused = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading(refused));
    }

    @Test
    public void changeTheGenderBirthdayAndRegion() throws Exception {
        Accounts.User user = logIn(null, "gamer11");
        ActivityController<UserDataActivity> controller = profile();
        UserDataActivity data = controller.get();

        click(data, R.id.user_data_gender_select);
        // The gender popup is reached through the activity's `genderPopup` field and driven by its
        // content view.
        data.genderPopup.getContentView().findViewById(R.id.gender_woman).performClick();
        data.genderPopup.getContentView().findViewById(R.id.gender_ok).performClick();
        waitFor(() -> "女".equals(text(data, R.id.user_data_gender)));
        assertFalse(data.genderPopup.isShowing());
        // Choosing the woman option stores "0" as the server's gender value.
        assertEquals("0", user.gender);

        click(data, R.id.user_data_birthday_select);
        // The birthday picker is a framework DialogFragment tagged "dialog".
        Fragment date = shownDialog(data);
        ((DateTimePickerView) date.getView().findViewById(R.id.date_picker)).setSelectedDate(new GregorianCalendar(1995, 4, 20));
        // GregorianCalendar months count from zero, so month 4 is May and the date becomes
        // "1995-05-20".
        date.getView().findViewById(R.id.picker_done).performClick();
        waitFor(() -> "1995-05-20".equals(text(data, R.id.user_data_birthday)));
        assertEquals("1995-05-20", user.birthday);

        click(data, R.id.user_data_city_select);
        // Confirming the picker without a change keeps its default region.
        shownDialog(data).getView().findViewById(R.id.picker_done).performClick();
        // The screen joins province, city and district into one string: "北京市" + "北京市" + "东城区". It
        // does this before the server replies, so no wait is needed.
        assertEquals("北京市北京市东城区", text(data, R.id.user_data_city));
        // The server stores the region split up: city "北京市东城区" and, below, province "北京市".
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()) && "北京市东城区".equals(user.city));
        assertEquals("北京市", user.province);
        reopen(controller, "北京市北京市东城区", R.id.user_data_city);
    }

    /**
     * Fragment commits are asynchronous, so pending transactions are run first; otherwise
     * `findFragmentByTag` could return null. The cast fails if the tagged fragment is not a
     * framework DialogFragment.
     */
    private static Fragment shownDialog(Activity screen) {
        screen.getFragmentManager().executePendingTransactions();
        Fragment dialog = screen.getFragmentManager().findFragmentByTag("dialog");
        assertTrue(((android.app.DialogFragment) dialog).getDialog().isShowing());
        return dialog;
    }

    @Test
    public void changeTheAvatar() throws Exception {
        Accounts.User user = logIn(null, "gamer12");
        UserDataActivity data = profile().get();
        click(data, R.id.rl_change_ava);
        // Idling the main looper lets any posted work run, so the content-picker intent has been
        // started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A 40 by 40 PNG is written to the cache dir to stand for the image the user picks.
        File picture = new File(data.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's result is handed back as a file URI, as the picked image would be.
        shadowOf(data).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> !user.face.isEmpty());
        // The toast text expected after the upload is literally "1".
        waitFor(() -> "1".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bindAPhoneThenReturnToMain() throws Exception {
        Accounts.User user = logIn(null, "gamer13");
        UserDataActivity data = profile().get();
        // A user with no phone shows "未绑定", and the bind row leads to BindPhoneNumActivity.
        assertEquals("未绑定", text(data, R.id.user_data_phone));
        click(data, R.id.user_data_bind_phone);
        BindPhoneNumActivity bind = next(data, BindPhoneNumActivity.class);
        type(bind, R.id.bind_phone_phone, "13900000013");
        click(bind, R.id.bind_phone_code);
        // `sessionId` being set shows the code request has been answered. The code is then read
        // from the server's account store.
        waitFor(() -> bind.sessionId != null);
        type(bind, R.id.bind_phone_code_et, portal.server.accounts.smsCode("13900000013"));
        click(bind, R.id.bind_phone_done);
        waitFor(bind::isFinishing);
        assertEquals("13900000013", user.mobile);
        assertEquals(List.of(), portal.server.plainCalls);

        // The success screen is the next activity started by the bind screen.
        BindPhoneNumberSuccessActivity success = next(bind, BindPhoneNumberSuccessActivity.class);
        assertEquals("13900000013", text(success, R.id.phonenumber));
        assertEquals(user.uid, prefs().getString("user_id", null));
        // The success screen finishes itself. It then starts MainActivity with the flag "login".
        waitFor(success::isFinishing);
        Intent main = shadowOf(success).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("login", main.getStringExtra("flag"));
    }

    @Test
    public void unbindThePhoneLeadsToANewBind() throws Exception {
        // This user has a phone, so the same row leads to UnBindPhoneNumActivity, showing the
        // current number.
        Accounts.User user = logIn("13900000002", null);
        UserDataActivity data = profile().get();
        click(data, R.id.user_data_bind_phone);
        UnBindPhoneNumActivity unbind = next(data, UnBindPhoneNumActivity.class);
        assertEquals("13900000002", text(unbind, R.id.bind_phone_phone));
        click(unbind, R.id.bind_phone_code);
        waitFor(() -> unbind.sessionId != null);
        type(unbind, R.id.bind_phone_code_et, portal.server.accounts.smsCode("13900000002"));
        click(unbind, R.id.bind_phone_done);
        waitFor(unbind::isFinishing);
        // Unbinding leaves the server's mobile as an empty string.
        assertEquals("", user.mobile);
        assertEquals(List.of(), portal.server.plainCalls);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        Intent bind = shadowOf(unbind).getNextStartedActivity();
        assertEquals(BindPhoneNumActivity.class.getName(), bind.getComponent().getClassName());
        // After unbinding, the bind screen is opened with type "1" and the user's uid.
        assertEquals("1", bind.getStringExtra("type"));
        assertEquals(user.uid, bind.getStringExtra("uid"));
    }

    @Test
    public void changeThePassword() throws Exception {
        Accounts.User user = logIn("13900000003", null);
        UserDataActivity data = profile().get();
        click(data, R.id.user_data_change_password);
        ModifPasswordActivity modify = next(data, ModifPasswordActivity.class);
        type(modify, R.id.old_pw, "abc123");
        type(modify, R.id.new_pw, "xyz789");
        // The confirmation differs in its last digit. The mismatch is caught on the device, so its
        // toast is read without waiting.
        type(modify, R.id.ve_pw, "xyz780");
        click(modify, R.id.mp_commit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // The passwords now match but the old one is wrong. This check needs the server, hence the
        // wait.
        type(modify, R.id.old_pw, "abc124");
        type(modify, R.id.ve_pw, "xyz789");
        click(modify, R.id.mp_commit);
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Only the old password is corrected; the new and confirm fields keep "xyz789" from
        // before.
        type(modify, R.id.old_pw, "abc123");
        click(modify, R.id.mp_commit);
        waitFor(modify::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("xyz789", user.password);
    }

    @Test
    public void realNameCheckRefusesABadIdNumberThenVerifies() throws Exception {
        Accounts.User user = logIn(null, "gamer14");
        ActivityController<UserDataActivity> controller = profile();
        UserDataActivity data = controller.get();
        click(data, R.id.real_name_select);
        RealNameActivity realName = next(data, RealNameActivity.class);
        type(realName, R.id.real_name, "张三");
        // This number is refused on the device: its toast is read at once and the server's flag is
        // still "0".
        type(realName, R.id.id_card, "110105194912310021");
        click(realName, R.id.commit);
        assertEquals("请输入正确的身份信息", ShadowToast.getTextOfLatestToast());
        assertEquals("0", user.idcardVerify);
        // This number is accepted and saved on the server together with the verified flag.
        type(realName, R.id.id_card, "11010519491231002X");
        click(realName, R.id.commit);
        waitFor(realName::isFinishing);
        assertEquals("1", user.idcardVerify);
        assertEquals("11010519491231002X", user.idcard);
        assertEquals(List.of(), portal.server.plainCalls);

        reopen(controller, "张三", R.id.real_name);
        // Once verified, tapping real-name again only shows the already-verified toast.
        click(data, R.id.real_name_select);
        assertEquals("您已认证,请勿重复认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutFromTheProfileLeavesTheMeTabToTheGuest() throws Exception {
        logIn("13900000004", null);
        // The Me tab comes from MeTest's helper. Its account line shows the logged-in phone
        // number.
        Activity me = meTab(new Intent());
        waitFor(() -> "账号:13900000004".equals(text(me, R.id.me_frag_useraccount)));
        click(me, R.id.me_frag_head);
        UserDataActivity data = next(me, UserDataActivity.class);
        waitFor(() -> "未认证".equals(text(data, R.id.real_name)));
        // Logout is handled at once: the screen is finishing and both preference keys are cleared
        // without waiting.
        click(data, R.id.user_data_log_out);
        assertTrue(data.isFinishing());
        assertNull(prefs().getString("user_id", null));
        assertNull(prefs().getString("phoneNum", null));
        Intent main = shadowOf(data).getNextStartedActivity();
        assertEquals("logout", main.getStringExtra("flag"));
        // Passing the "logout" intent to the Me tab helper shows the guest state.
        Activity guest = meTab(main);
        assertEquals("游客", text(guest, R.id.me_frag_username));
        assertEquals("点击头像登录", text(guest, R.id.me_frag_useraccount));
    }
}
