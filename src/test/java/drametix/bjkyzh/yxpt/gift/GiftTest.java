package drametix.bjkyzh.yxpt.gift;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import drametix.bjkyzh.yxpt.PortalServerRule;
import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.GiftActivity;
import drametix.bjkyzh.yxpt.listener.LoginListener;
import drametix.bjkyzh.yxpt.listener.ToGoLBListener;
import drametix.bjkyzh.yxpt.net.LoginRequester;
import drametix.bjkyzh.yxpt.net.ToGoLbApi;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static drametix.bjkyzh.yxpt.PortalServerRule.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GiftTest {
    @Rule
    public PortalServerRule portal = new PortalServerRule();

    /** Registers a user name on the server, then logs in through the app, which stores user_id. */
    private static String logIn(String name) throws Exception {
        FormBody form = new FormBody.Builder().add("user_name", name).add("passwd", "secret1").build();
        try (Response reply = new OkHttpClient().newCall(new Request.Builder()
                .url("http://www.gameportal.example/?ct=azregister&ac=usernamereg").post(form).build()).execute()) {
            reply.body().string();
        }
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        new LoginRequester().login(screen, name, "secret1", false, new LoginListener() {
            public void LoginSuccess(String str) {
            }

            public void LoginError(String msg) {
            }
        });
        waitFor(() -> userId() != null);
        return userId();
    }

    private static String userId() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("user_id", null);
    }

    /** Claims gift pack `id` of game `gid` as the app's claim button does; gives the reply's key. */
    private static String claim(String uid, String gid, String id) {
        List<String> key = new ArrayList<>();
        new ToGoLbApi().submitGoLb(uid, gid, id, new ToGoLBListener() {
            public void success(String code) {
                key.add(code);
            }

            public void error(String msg) {
                key.add("error: " + msg);
            }
        });
        waitFor(() -> !key.isEmpty());
        return key.get(0);
    }

    @Test
    public void myGiftsListsTheCodesThisUserClaimed() throws Exception {
        String uid = logIn("giftfan");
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
        assertEquals("[仙域奇缘-新手礼包 " + first + ", 三国群英录-限定礼包 " + second + "]", shown.toString());
    }
}
