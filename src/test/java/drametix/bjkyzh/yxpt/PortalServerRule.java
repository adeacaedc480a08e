package drametix.bjkyzh.yxpt;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.util.JsonUtil;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.PortalServer;

/**
 * Starts the server stand-in on a free loopback port and points the app's HTTP and HTTPS at it.
 * Each test's app has folders of its own, so FileProvider's roots cached by an earlier test are dropped.
 */
public class PortalServerRule extends ExternalResource {
    public PortalServer server;

    @Override
    protected void before() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = new PortalServer(0, "target/server.p12");
        server.useAsProxy();
    }

    @Override
    protected void after() {
        try {
            server.stop();
        } catch (Exception ignored) {
        }
    }

    /** Whether the screen's loading overlay (LoadingUtil's, found by its tag) is shown. */
    public static boolean loading(Activity screen) {
        View overlay = screen.getWindow().getDecorView().findViewWithTag("drametix.bjkyzh.yxpt.util.LoadingUtil");
        return overlay != null && overlay.getVisibility() == View.VISIBLE;
    }

    /** A form POST to the server stand-in, as the app sends them ("?ct=..."); the reply as JsonUtil maps it. */
    public static Map<String, String> post(String query, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url("https://www.gameportal.example/" + query).post(form.build()).build()).execute()) {
            return JsonUtil.toMap(response.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a user name and logs in through the server, storing what net.LoginCallback stores; the uid. */
    public static String logIn(String name) {
        post("?ct=azregister&ac=usernamereg", "user_name", name, "passwd", "secret1");
        Map<String, String> user = JsonUtil.toMap(post("?ct=azlogin", "mobile", name, "passwd", "secret1").get("data"));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user_id", user.get("user_id")).putString("pet_name", user.get("pet_name"))
                .putString("phoneNum", user.get("mobile")).apply();
        return user.get("user_id");
    }

    /** Runs the main looper until every request sent so far has been answered and its reply handed on. */
    public static void settle() {
        waitFor(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the main screen's bottom tab with the given label. */
    public static void tapMainTab(Activity main, String label) {
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            if (tab.getText().toString().equals(label)) {
                tab.performClick();
            }
        }
    }

    /** Records the list's item changes and insertions from now on, as "changed start+count" or "inserted start+count". */
    public static List<String> announcements(RecyclerView list) {
        List<String> announced = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                announced.add("changed " + start + "+" + count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                announced.add("inserted " + start + "+" + count);
            }
        });
        return announced;
    }

    /** A route that answers with the reply once the latch is released (a 404 if the wait is interrupted). */
    public static PortalServer.Handler heldUntil(CountDownLatch released, Object reply) {
        return request -> {
            try {
                released.await();
            } catch (InterruptedException e) {
                return null;
            }
            return reply;
        };
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the reply");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
