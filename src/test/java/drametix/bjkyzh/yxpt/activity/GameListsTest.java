package drametix.bjkyzh.yxpt.activity;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import drametix.bjkyzh.yxpt.MainActivity;
import drametix.bjkyzh.yxpt.PortalServerRule;
import drametix.bjkyzh.yxpt.R;

import static drametix.bjkyzh.yxpt.PortalServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens the Home tab's four buttons open: new games, categories, ranking, topics. */
@RunWith(RobolectricTestRunner.class)
public class GameListsTest {
    @Rule
    public PortalServerRule portal = new PortalServerRule();

    /** Taps a Home tab button and opens the screen it starts. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T fromHome(int button) throws Exception {
        // Storing the first-use flag makes MainActivity show its tabs instead of the guide (see
        // StartTest). commit writes synchronously, so the flag is in place before the activity is
        // built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("if_use", "1").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.RecyclerView);
        // The button row sits at feed position 1 and is bound only after the home reply arrives.
        waitFor(() -> feed.findViewHolderForAdapterPosition(1) != null);
        feed.findViewHolderForAdapterPosition(1).itemView.findViewById(button).performClick();
        // The unchecked cast relies on the caller asking for the screen the button really starts;
        // a wrong type throws ClassCastException where the result is assigned.
        return (T) next(main);
    }

    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // RecyclerView holds view holders only for positions on screen, so the list scrolls first
        // and then waits for the layout pass.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Checks the top block (three games) and the rows after the title against the server's order. */
    private void showsInOrder(RecyclerView list, List<String> names) {
        // The first three names share one top item, and a title row follows it, so n names fill n
        // - 1 items. With 10 names there are 9 items: the top block at 0, the title at 1, and
        // names 3 to 9 at positions 2 to 8.
        waitFor(() -> list.getAdapter().getItemCount() == names.size() - 1);
        View top = row(list, 0).itemView;
        // name1 and name3 on the top item hold names 0 and 2 of the list.
        assertEquals(names.get(0), text(top, R.id.name1));
        assertEquals(names.get(2), text(top, R.id.name3));
        View last = row(list, names.size() - 2).itemView;
        assertEquals(names.get(names.size() - 1), text(last, R.id.game_name));
        // Nothing here has stored a user id, so the start button opens the login screen.
        last.findViewById(R.id.btn_start).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf((Activity) list.getContext()).getNextStartedActivity().getComponent().getClassName());
        // Tapping the row body opens the game detail; looking up its id extra in the catalogue
        // proves it is the same game.
        last.findViewById(R.id.frag_home_game).performClick();
        Intent game = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(names.get(names.size() - 1), portal.server.catalogue.game(game.getStringExtra("id")).get("name"));
    }

    private List<String> names(List<Map<String, Object>> games) {
        return games.stream().map(g -> (String) g.get("name")).collect(Collectors.toList());
    }

    @Test
    public void newGamesListTheComingGamesNewestFirst() throws Exception {
        NewGamesActivity screen = fromHome(R.id.frag_home_function_new_games);
        assertEquals("新游预告", text(screen.getWindow().getDecorView(), R.id.title_tv));
        List<String> fresh = new ArrayList<>();
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/server/catalogue.json"))) {
            for (JsonElement game : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("games")) {
                // Only games that carry a new key count as coming games.
                if (game.getAsJsonObject().has("new")) {
                    fresh.add(game.getAsJsonObject().get("time").getAsString() + game.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        // Each entry is the time followed by the name, so a reverse string sort puts the latest
        // time first, as long as every time has the same width.
        fresh.sort(Comparator.reverseOrder());
        // Removes the first ten characters, the time prefix, which leaves only the name; this
        // assumes every time is exactly ten characters long.
        fresh.replaceAll(timeAndName -> timeAndName.substring(10));
        showsInOrder(screen.findViewById(R.id.rv_list), fresh);
    }

    @Test
    public void rankingListsEveryGameMostDownloadedFirst() throws Exception {
        RankActivity screen = fromHome(R.id.frag_home_function_ranking);
        assertEquals("游戏排行", text(screen.getWindow().getDecorView(), R.id.title_tv));
        // The number field is stored as a string and parsed here; b minus a sorts in descending
        // order, so the largest count comes first.
        List<Map<String, Object>> ranked = portal.server.catalogue.games().stream()
                .sorted((a, b) -> Integer.parseInt((String) b.get("number")) - Integer.parseInt((String) a.get("number")))
                .collect(Collectors.toList());
        showsInOrder(screen.findViewById(R.id.rv_list), names(ranked));
    }

    @Test
    public void categoriesOpenTheGamesOfASubCategoryAndOfATopGroup() throws Exception {
        // the second category comes without a sub-list
        JSONObject page = new JSONObject();
        PortalServerRule.post("?ct=azshouyou&ac=aznewfenlei").forEach((key, value) -> page.put(key, JSON.parse(value)));
        // Removing the list of the second category gives the case of a category with no sub-list.
        page.getJSONArray("fenlei").getJSONObject(1).remove("list");
        portal.server.on("azshouyou/aznewfenlei", request -> page.toJSONString());
        SortActivity screen = fromHome(R.id.frag_home_function_game);
        // The adapter is set only once the reply has arrived.
        waitFor(() -> screen.recyclerView.getAdapter() != null);
        GridView top = row(screen.recyclerView, 0).itemView.findViewById(R.id.sort_top_gridview);
        assertEquals(4, top.getAdapter().getCount());
        View role = row(screen.recyclerView, 2).itemView;
        assertEquals("角色扮演", text(role, R.id.act_sort_list_name));
        // The count line is matched by pattern because its number comes from the data.
        assertTrue(text(role, R.id.act_sort_list_new).matches("新增\\d+款"));
        GridView subs = role.findViewById(R.id.act_sort_list_grid);
        // Position 0 picks the first sub-category, which opens SortItemActivity.
        subs.performItemClick(null, 0, 0);
        SortItemActivity xianxia = (SortItemActivity) next(screen);
        assertEquals("仙侠", xianxia.title.getText().toString());
        ListView games = xianxia.listView;
        waitFor(() -> games.getAdapter() != null);
        // getView builds the first row straight from the adapter, without waiting for layout.
        assertEquals("仙域奇缘", text(games.getAdapter().getView(0, null, games), R.id.game_name));

        // The second item of the top grid starts a group list keyed by type id instead of a
        // sub-category.
        top.performItemClick(null, 1, 1);
        Intent group = shadowOf(screen).getNextStartedActivity();
        assertEquals("tid", group.getStringExtra("type"));
        assertEquals("新游推荐", group.getStringExtra("name"));

        // the row that showed the first category's sub-list, bound again to the second, shows none
        screen.recyclerView.getAdapter().bindViewHolder(screen.recyclerView.findContainingViewHolder(role), 3);
        // Categories start at adapter position 2, so fenlei index 1 binds at position 3.
        assertEquals(page.getJSONArray("fenlei").getJSONObject(1).getString("name"), text(role, R.id.act_sort_list_name));
        // A null adapter shows the reused grid was cleared rather than keeping the earlier
        // sub-list.
        assertNull(subs.getAdapter());
    }

    @Test
    public void topicsOpenTheirArticlePage() throws Exception {
        TipActivity screen = fromHome(R.id.frag_home_function_tip);
        RecyclerView topics = screen.findViewById(R.id.home_fct_zt_recyclerView);
        // Waits for both an adapter and a laid-out child, since the list fills only after the
        // reply.
        waitFor(() -> topics.getAdapter() != null && topics.getChildCount() > 0);
        assertEquals(5, topics.getAdapter().getItemCount());
        View first = row(topics, 0).itemView;
        assertEquals("仙侠手游合集：御剑江湖，问道长生", text(first, R.id.home_frg_zt_item_title));
        first.performClick();
        NewsXqActivity article = (NewsXqActivity) next(screen);
        assertEquals("资讯详情", article.title.getText().toString());
        WebView page = article.findViewById(R.id.webview);
        // The article is shown as a web page whose URL ends with the topic's id query.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("ct=aznews&ac=info&az=1&id=101"));
    }
}
