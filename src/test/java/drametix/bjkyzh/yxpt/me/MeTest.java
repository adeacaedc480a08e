package drametix.bjkyzh.yxpt.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.PortalServerRule;
import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.CollectionActivity;
import drametix.bjkyzh.yxpt.activity.FeedbackActivity;
import drametix.bjkyzh.yxpt.activity.GamesXQActivity;
import drametix.bjkyzh.yxpt.activity.PermissionsActivity;
import drametix.bjkyzh.yxpt.activity.ServiceActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static drametix.bjkyzh.yxpt.PortalServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTest {
    @Rule
    public PortalServerRule portal = new PortalServerRule();

    /** Posts a form to the server as the app would and returns the reply. */
    static String post(String query, String... keysAndValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        Request request = new Request.Builder().url("http://www.gameportal.example/?" + query).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Registers a user on the server and stores its id as the app's login does; returns the uid. */
    static String logIn(String userName) throws Exception {
        OkHttpUtils.getOkHttpClient().connectionPool().evictAll();
        String uid = JSON.parseObject(post("ct=azregister&ac=usernamereg", "user_name", userName, "passwd", "secret1",
                "member_id", "0")).getString("data");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user_id", uid).putString("pet_name", "").putString("phoneNum", "").apply();
        return uid;
    }

    @Test
    public void feedbackIsRefusedWhenEmptyAndReachesTheServerWhenSent() throws Exception {
        String uid = logIn("fankui");
        Activity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        screen.findViewById(R.id.btn_togo).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, portal.server.accounts.feedback().size());

        ((EditText) screen.findViewById(R.id.feed_edit)).setText("下载太慢了");
        ((EditText) screen.findViewById(R.id.feed_userphone)).setText("13800000000");
        screen.findViewById(R.id.btn_togo).performClick();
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
        Activity screen = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        TextView phone = screen.findViewById(R.id.service_phone);
        waitFor(() -> phone.getText().length() > 0);
        assertEquals("4000000000", phone.getText().toString());
        assertEquals("service@gameportal.example", text(screen, R.id.service_email));
        assertEquals("10000", text(screen, R.id.service_qq));

        phone.performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        screen.findViewById(R.id.service_qq).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10000", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void favouritesListTheUsersGamesEachOpeningItsPageAndDeleteRemovesOne() throws Exception {
        String uid = logIn("shoucang");
        post("ct=azshouyou&ac=shoucang_add", "uid", uid, "gid", "1");
        post("ct=azshouyou&ac=shoucang_add", "uid", uid, "gid", "2");
        Activity screen = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.collect_list);
        waitFor(() -> list.getAdapter() != null);
        shadowOf(list).populateItems();
        assertEquals(2, list.getChildCount());
        assertEquals("仙域奇缘", ((TextView) list.getChildAt(0).findViewById(R.id.collect_name)).getText().toString());
        assertEquals("魔域传说", ((TextView) list.getChildAt(1).findViewById(R.id.collect_name)).getText().toString());

        shadowOf(list).performItemClick(1);
        Intent game = shadowOf(screen).getNextStartedActivity();
        assertEquals(GamesXQActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("2", game.getStringExtra("id"));
        assertEquals("success", game.getStringExtra("flag"));

        list.getChildAt(0).findViewById(R.id.collect_delete).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        String left = JSON.parseObject(post("ct=azshouyou&ac=shoucang", "uid", uid)).getString("list");
        assertEquals(1, JSON.parseArray(left).size());
        assertEquals("2", JSON.parseArray(left).getJSONObject(0).getString("gid"));
    }

    @Test
    public void refusedStoragePermissionOffersRetryAndQuitHandsBackResultOne() {
        Activity screen = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        int[] denied = {PackageManager.PERMISSION_DENIED};
        ShadowActivity.PermissionsRequest first = shadowOf(screen).getLastRequestedPermission();
        String[] asked = first.requestedPermissions;
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", asked[0]);
        screen.onRequestPermissionsResult(0, asked, denied);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotSame(first, shadowOf(screen).getLastRequestedPermission());
        assertFalse(screen.isFinishing());
        screen.onRequestPermissionsResult(0, asked, denied);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
