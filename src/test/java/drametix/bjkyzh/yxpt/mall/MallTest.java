package drametix.bjkyzh.yxpt.mall;

import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Map;

import drametix.bjkyzh.yxpt.PortalServerRule;
import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.ScoreActivity;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static drametix.bjkyzh.yxpt.PortalServerRule.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MallTest {
    static final String SITE = "http://www.gameportal.example/";

    @Rule
    public PortalServerRule portal = new PortalServerRule();

    /** Registers a user and logs in through the server, storing what LoginCallback stores. */
    static String logIn(String name) throws IOException {
        post("?ct=azregister&ac=usernamereg", "user_name", name, "passwd", "secret1");
        Map<String, String> user = JsonUtil.toMap(post("?ct=azlogin", "mobile", name, "passwd", "secret1").get("data"));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user_id", user.get("user_id")).putString("pet_name", user.get("pet_name"))
                .putString("phoneNum", user.get("mobile")).apply();
        return user.get("user_id");
    }

    /** A form POST to the server stand-in, as the app sends them. */
    static Map<String, String> post(String query, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(SITE + query)
                .post(form.build()).build()).execute()) {
            return JsonUtil.toMap(response.body().string());
        }
    }

    static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void myPointsShowTheTotalWithSignInsTopUpsAndRedemptions() throws IOException {
        String uid = logIn("score_user");
        assertEquals("1", post("?ct=azlogin&ac=signed", "uid", uid).get("code"));
        portal.server.accounts.addPoints(uid, 800, "充值获取");
        post("?ct=azmall&ac=address_add", "uid", uid, "consignee", "张三", "mobile", "13800000000",
                "province", "广东省", "city", "深圳市", "uaddress", "科技路1号", "moren", "1");
        assertEquals("1", post("?ct=azmall&ac=goods_pay", "uid", uid, "address_id", "1", "goods_id", "8",
                "goods_num", "1", "order_amount", "300").get("code"));

        ScoreActivity screen = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.my_score_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("我的积分", text(screen.getWindow().getDecorView(), R.id.title_tv));
        assertEquals("510", text(screen.getWindow().getDecorView(), R.id.tv_balance));
        assertEquals(3, list.getAdapter().getCount());
        String[][] rows = {{"积分兑换", "-300积分"}, {"充值获取", "+800积分"}, {"签到", "+10积分"}};
        for (int i = 0; i < rows.length; i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            assertEquals(rows[i][0], text(row, R.id.myscore_type));
            assertEquals(rows[i][1], text(row, R.id.myscore_score));
        }
    }
}
