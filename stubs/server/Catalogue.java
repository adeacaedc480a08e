// Part of the server stand-in (see PortalServer).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Games, gift packs, news, topics, server openings and categories, read once from catalogue.json
 * (system property portal.catalogue). Every list is filtered, sorted and paged from those rows;
 * favourites and claimed gift codes are kept in memory per uid.
 */
public class Catalogue {
    /** The host the app loads game icons, banners and APKs from; the rows hold paths only. */
    public static final String HOST = "http://www.gameportal.example";
    private static final int PAGE_SIZE = 10;
    /** ApiUrls.pageSize, for game lists whose caller reads one page only. */
    private static final int GAME_PAGE_SIZE = 21;

    static class Game {
        String id, name, icon, aurl, type, cid, summary, content, size, number, point, version, time, fanli;
        List<String> tids = new ArrayList<>();
        String hot, tuijian, banner, topic;
        @SerializedName("new")
        String fresh;
    }

    static class Gift {
        String id, gid, cardname, content, tiaojian, meth, time, love, xslb;
        List<String> codes = new ArrayList<>();
    }

    static class News {
        String id, gid, title, time, text;
    }

    static class Topic {
        String id, title, image, time, text;
        List<String> gids = new ArrayList<>();
    }

    static class Server {
        String gid, server_name, time;
        int day;
    }

    static class Category {
        String id, name, image, kind, parent;
    }

    static class Data {
        List<Game> games = new ArrayList<>();
        List<Gift> gifts = new ArrayList<>();
        List<News> news = new ArrayList<>();
        List<Topic> topics = new ArrayList<>();
        List<Server> servers = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
    }

    private final JsonObject file;
    private final Data data;
    /** uid → favourite id → game id. */
    private final Map<String, Map<String, String>> favourites = new HashMap<>();
    private int nextFavourite = 1;
    /** gift id → codes not yet handed out. */
    private final Map<String, List<String>> remaining = new HashMap<>();
    /** uid → gift id → the code that uid claimed. */
    private final Map<String, Map<String, String>> claims = new HashMap<>();

    Catalogue(PortalServer server) {
        file = load(System.getProperty("portal.catalogue", "stubs/server/catalogue.json"));
        data = new Gson().fromJson(file, Data.class);
        for (Gift gift : data.gifts) {
            remaining.put(gift.id, new ArrayList<>(gift.codes));
        }
        server.on("azindex/", this::home);
        server.on("aznew/", this::newGames);
        server.on("azshouyou/sort_game", this::ranking);
        server.on("azshouyou/azsyinfos", this::detail);
        server.on("azshouyou/aznewfenlei", this::sortPage);
        server.on("azshouyou/aznewfenleigame", this::sortGames);
        server.on("azshouyou/shoucang", this::favouriteList);
        server.on("azshouyou/shoucang_add", this::favouriteAdd);
        server.on("azshouyou/shoucang_del", this::favouriteDel);
        server.on("shouyou/info", this::gamePage);
        server.on("aztopic/news", this::topicList);
        server.on("aznews/info", this::newsPage);
        server.on("news/info", this::newsPage);
        server.on("azlb/", this::giftList);
        server.on("azlb/info", this::giftInfo);
        server.on("azlb/get_lb", this::giftClaim);
        server.on("azlb/mylb", this::myGifts);
        server.on("azlb/search", this::giftSearch);
        server.on("azlb/game_lb", this::gameGifts);
        server.on("azsearch/slist", this::searchNames);
        server.on("azsearch/sinfo", this::searchGames);
        server.on("azservers/game_servers", this::gameServers);
    }

    private static JsonObject load(String path) {
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + path, e);
        }
    }

    /** The rows under one key of the data file, for the areas whose rows these are not. */
    <T> List<T> rows(String key, Class<T> type) {
        return new Gson().fromJson(file.get(key), TypeToken.getParameterized(List.class, type).getType());
    }

    // ---- public look-ups for the other areas ----

    /** A game as the app's lists show it (absolute icon and aurl), or null. */
    public Map<String, Object> game(String id) {
        Game game = findGame(id);
        return game == null ? null : gameMap(game);
    }

    /** Every game, in data-file order. */
    public List<Map<String, Object>> games() {
        return data.games.stream().map(Catalogue::gameMap).collect(Collectors.toList());
    }

    /** A gift pack as the gift lists show it (cate = all codes, num = codes left), or null. */
    public synchronized Map<String, Object> gift(String id) {
        Gift gift = findGift(id);
        return gift == null ? null : giftMap(gift);
    }

    // ---- home, new games, ranking ----

    private Object home(PortalServer.Request request) {
        Map<String, Object> feed = new LinkedHashMap<>();
        feed.put("lunbo", banners());
        List<News> latest = new ArrayList<>(data.news);
        latest.sort(Comparator.comparing((News n) -> n.time).reversed());
        feed.put("news", latest.stream().limit(5)
                .map(n -> PortalServer.reply("id", n.id, "title", n.title)).collect(Collectors.toList()));
        feed.put("tuijian", gameMaps(games(g -> "1".equals(g.tuijian))));
        feed.put("zhuanti", games(g -> "1".equals(g.topic)).stream().limit(2)
                .map(g -> PortalServer.reply("icon", HOST + "/uploads/zhuanti/" + g.id + ".jpg", "title", g.name,
                        "summary", g.summary, "gid", g.id))
                .collect(Collectors.toList()));
        List<Game> hot = games(g -> "1".equals(g.hot));
        hot.sort(byDownloads());
        feed.put("list", PortalServer.reply("game", gameMaps(hot)));
        return PortalServer.reply("code", "1", "data", feed);
    }

    private Object newGames(PortalServer.Request request) {
        List<Game> fresh = games(g -> "1".equals(g.fresh));
        fresh.sort(Comparator.comparing((Game g) -> g.time).reversed());
        if (fresh.isEmpty()) {
            return PortalServer.reply("code", "0", "message", "暂无新游");
        }
        return PortalServer.reply("code", "1", "game", gameMaps(fresh));
    }

    private Object ranking(PortalServer.Request request) {
        List<Game> ranked = new ArrayList<>(data.games);
        ranked.sort(byDownloads());
        int p = page(request);
        List<Game> rows = slice(ranked, p, GAME_PAGE_SIZE);
        if (ranked.size() < 3 || rows.isEmpty()) {
            return PortalServer.reply("code", "0", "p", p, "max_p", maxPage(ranked.size(), GAME_PAGE_SIZE));
        }
        Map<String, Object> ranks = PortalServer.reply("top1", gameMap(ranked.get(0)), "top2", gameMap(ranked.get(1)),
                "top3", gameMap(ranked.get(2)), "games", gameMaps(rows));
        return PortalServer.reply("code", "1", "p", p, "max_p", maxPage(ranked.size(), GAME_PAGE_SIZE), "data", ranks);
    }

    // ---- game detail and its share page ----

    private synchronized Object detail(PortalServer.Request request) {
        Game game = findGame(request.get("gid"));
        if (game == null) {
            return PortalServer.reply("code", "0", "message", "游戏不存在");
        }
        Map<String, Object> info = gameMap(game);
        if (game.fanli != null) {
            info.put("fanli", game.fanli);
        }
        String favourite = favouriteOf(request.get("uid"), game.id);
        info.put("shoucang", favourite.isEmpty() ? 0 : 1);
        info.put("shoucang_id", favourite);
        List<String> imgs = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            imgs.add(HOST + "/uploads/game/" + game.id + "_" + i + ".jpg");
        }
        info.put("imgs", imgs);
        String main = mainCategory(game.cid);
        List<Map<String, Object>> related = games(g -> !g.id.equals(game.id) && main.equals(mainCategory(g.cid)))
                .stream().limit(6)
                .map(g -> PortalServer.reply("id", g.id, "name", g.name, "icon", HOST + g.icon))
                .collect(Collectors.toList());
        return PortalServer.reply("code", "1", "info", info, "game", related);
    }

    private Object gamePage(PortalServer.Request request) {
        Game game = findGame(request.get("gid"));
        if (game == null) {
            return html("游戏不存在", "", "没有找到这款游戏。");
        }
        String meta = game.type + " · " + game.size + "M · " + game.number + "人下载";
        String body = game.content + (game.aurl.isEmpty() ? "\n敬请期待" : "\n下载地址：" + HOST + game.aurl);
        return html(game.name, meta, body);
    }

    // ---- categories ----

    private Object sortPage(PortalServer.Request request) {
        List<Map<String, Object>> top = data.categories.stream().filter(c -> "top".equals(c.kind))
                .map(c -> PortalServer.reply("id", c.id, "name", c.name, "image", HOST + c.image))
                .collect(Collectors.toList());
        return PortalServer.reply("code", "1", "top", top, "lunbo", banners(), "fenlei", fenlei());
    }

    private Object sortGames(PortalServer.Request request) {
        String tid = request.get("tid");
        String cid = request.get("cid");
        List<Game> rows = !tid.isEmpty() ? games(g -> g.tids.contains(tid)) : inCategory(cid);
        if (rows.isEmpty()) {
            return PortalServer.reply("code", "0", "message", "该分类暂无游戏");
        }
        return PortalServer.reply("code", "1", "game", gameMaps(rows));
    }

    private List<Map<String, Object>> fenlei() {
        List<Map<String, Object>> fenlei = new ArrayList<>();
        for (Category main : data.categories) {
            if (!"fenlei".equals(main.kind)) {
                continue;
            }
            List<Map<String, Object>> subs = data.categories.stream().filter(c -> main.id.equals(c.parent))
                    .map(c -> PortalServer.reply("id", c.id, "name", c.name)).collect(Collectors.toList());
            long added = inCategory(main.id).stream().filter(g -> "1".equals(g.fresh)).count();
            fenlei.add(PortalServer.reply("id", main.id, "name", main.name, "image", HOST + main.image,
                    "xinzeng", added, "list", subs));
        }
        return fenlei;
    }

    /** Games of a category: a sub-category matches its own games, a main one those of its subs. */
    private List<Game> inCategory(String id) {
        return games(g -> g.cid.equals(id) || mainCategory(g.cid).equals(id));
    }

    private String mainCategory(String cid) {
        for (Category c : data.categories) {
            if (c.id.equals(cid)) {
                return c.parent == null ? c.id : c.parent;
            }
        }
        return cid;
    }

    // ---- favourites ----

    private synchronized Object favouriteList(PortalServer.Request request) {
        String uid = request.get("uid");
        if (uid.isEmpty()) {
            return PortalServer.reply("code", "0", "message", "请先登录");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> favourite : favouritesOf(uid).entrySet()) {
            Game game = findGame(favourite.getValue());
            list.add(PortalServer.reply("id", favourite.getKey(), "gid", favourite.getValue(), "uid", uid,
                    "info", game == null ? null : gameMap(game)));
        }
        return PortalServer.reply("code", "1", "message", list.isEmpty() ? "暂无收藏" : "获取成功", "list", list);
    }

    private synchronized Object favouriteAdd(PortalServer.Request request) {
        String uid = request.get("uid");
        Game game = findGame(request.get("gid"));
        if (uid.isEmpty()) {
            return PortalServer.reply("code", "0", "message", "请先登录");
        }
        if (game == null) {
            return PortalServer.reply("code", "0", "message", "游戏不存在");
        }
        String id = favouriteOf(uid, game.id);
        if (id.isEmpty()) {
            id = String.valueOf(nextFavourite++);
            favouritesOf(uid).put(id, game.id);
        }
        return PortalServer.reply("code", "1", "message", "收藏成功", "shoucang_id", id);
    }

    private synchronized Object favouriteDel(PortalServer.Request request) {
        Map<String, String> mine = favourites.get(request.get("uid"));
        if (mine == null || mine.remove(request.get("id")) == null) {
            return PortalServer.reply("code", "0", "message", "取消收藏失败");
        }
        return PortalServer.reply("code", "1", "message", "已取消收藏");
    }

    private Map<String, String> favouritesOf(String uid) {
        return favourites.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    /** The favourite id of this game for uid, or "". */
    private String favouriteOf(String uid, String gid) {
        for (Map.Entry<String, String> favourite : favourites.getOrDefault(uid, Collections.emptyMap()).entrySet()) {
            if (favourite.getValue().equals(gid)) {
                return favourite.getKey();
            }
        }
        return "";
    }

    // ---- topics and news (web pages) ----

    private Object topicList(PortalServer.Request request) {
        List<Topic> topics = new ArrayList<>(data.topics);
        topics.sort(Comparator.comparing((Topic t) -> t.time).reversed());
        int p = page(request);
        List<Topic> rows = slice(topics, p, PAGE_SIZE);
        if (rows.isEmpty()) {
            return PortalServer.reply("code", "0", "p", p, "max_p", maxPage(topics.size(), PAGE_SIZE));
        }
        List<Map<String, Object>> news = rows.stream()
                .map(t -> PortalServer.reply("id", t.id, "title", t.title, "image", HOST + t.image))
                .collect(Collectors.toList());
        return PortalServer.reply("code", "1", "news", news, "p", p, "max_p", maxPage(topics.size(), PAGE_SIZE));
    }

    /** News ids and topic ids differ, and the app opens both through the same article page. */
    private Object newsPage(PortalServer.Request request) {
        String id = request.get("id");
        for (News news : data.news) {
            if (news.id.equals(id)) {
                Game game = findGame(news.gid);
                return html(news.title, news.time + (game == null ? "" : " · " + game.name), news.text);
            }
        }
        Topic topic = findTopic(id);
        return topic == null ? html("文章不存在", "", "没有找到这篇文章。") : topicHtml(topic);
    }

    private String topicHtml(Topic topic) {
        StringBuilder text = new StringBuilder(topic.text);
        for (String gid : topic.gids) {
            Game game = findGame(gid);
            if (game != null) {
                text.append("\n").append(game.name).append("：").append(game.summary);
            }
        }
        return html(topic.title, topic.time, text.toString());
    }

    private Topic findTopic(String id) {
        return data.topics.stream().filter(t -> t.id.equals(id)).findFirst().orElse(null);
    }

    // ---- gift packs ----

    private synchronized Object giftList(PortalServer.Request request) {
        int p = page(request);
        int max = maxPage(data.gifts.size(), PAGE_SIZE);
        List<Gift> rows = slice(data.gifts, p, PAGE_SIZE);
        if (rows.isEmpty()) {
            return PortalServer.reply("code", "0", "p", p, "max_p", max);
        }
        return PortalServer.reply("code", "1", "p", p, "max_p", max,
                "love", giftMaps(gifts(g -> "1".equals(g.love))),
                "xslb", giftMaps(gifts(g -> "1".equals(g.xslb))),
                "lb", giftMaps(rows));
    }

    private synchronized Object giftInfo(PortalServer.Request request) {
        Gift gift = findGift(request.get("id"));
        if (gift == null) {
            return PortalServer.reply("code", "0", "message", "礼包不存在");
        }
        Map<String, Object> lb = giftMap(gift);
        lb.put("time", gift.time);
        lb.put("tiaojian", gift.tiaojian);
        lb.put("meth", gift.meth);
        List<Gift> related = gifts(g -> g.gid.equals(gift.gid) && !g.id.equals(gift.id));
        if (related.isEmpty()) {
            related = gifts(g -> "1".equals(g.love) && !g.id.equals(gift.id));
        }
        Map<String, Object> reply = PortalServer.reply("code", "1", "lb", lb);
        if (!related.isEmpty()) {
            reply.put("xglb", giftMaps(related.subList(0, Math.min(4, related.size()))));
        }
        return reply;
    }

    /** Hands uid one code of the pack named by type (the pack id), else the game's first pack. */
    private synchronized Object giftClaim(PortalServer.Request request) {
        String uid = request.get("uid");
        if (uid.isEmpty()) {
            return PortalServer.reply("code", "0", "key", "请先登录");
        }
        Gift gift = findGift(request.get("type"));
        if (gift == null) {
            gift = gifts(g -> g.gid.equals(request.get("gid"))).stream().findFirst().orElse(null);
        }
        if (gift == null) {
            return PortalServer.reply("code", "0", "key", "礼包不存在");
        }
        Map<String, String> mine = claims.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        if (mine.containsKey(gift.id)) {
            return PortalServer.reply("code", "0", "key", "您已领取过该礼包");
        }
        List<String> left = remaining.get(gift.id);
        if (left.isEmpty()) {
            return PortalServer.reply("code", "0", "key", "礼包已领完");
        }
        String code = left.remove(0);
        mine.put(gift.id, code);
        return PortalServer.reply("code", "1", "key", code);
    }

    private synchronized Object myGifts(PortalServer.Request request) {
        String uid = request.get("uid");
        if (uid.isEmpty()) {
            return PortalServer.reply("code", "0", "message", "请先登录");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> claim : claims.getOrDefault(uid, Collections.emptyMap()).entrySet()) {
            Gift gift = findGift(claim.getKey());
            Game game = findGame(gift.gid);
            list.add(PortalServer.reply("gid", gift.gid, "gname", game == null ? "" : game.name,
                    "cardname", gift.cardname, "icon", game == null ? "" : HOST + game.icon, "key", claim.getValue()));
        }
        return PortalServer.reply("code", "1", "list", list);
    }

    private synchronized Object giftSearch(PortalServer.Request request) {
        String name = request.get("name").trim().toLowerCase(Locale.ROOT);
        if (name.isEmpty()) {
            return PortalServer.reply("code", "0");
        }
        List<Gift> found = gifts(g -> (gameName(g.gid) + " " + g.cardname).toLowerCase(Locale.ROOT).contains(name));
        if (found.isEmpty()) {
            return PortalServer.reply("code", "2", "success", "没有找到相关礼包");
        }
        return PortalServer.reply("code", "1", "success", giftMaps(found));
    }

    private synchronized Object gameGifts(PortalServer.Request request) {
        List<Gift> found = gifts(g -> g.gid.equals(request.get("gid")));
        if (found.isEmpty()) {
            return PortalServer.reply("code", "0", "message", "该游戏暂无礼包");
        }
        return PortalServer.reply("code", "1", "lb", giftMaps(found));
    }

    private Map<String, Object> giftMap(Gift gift) {
        Game game = findGame(gift.gid);
        return PortalServer.reply("id", gift.id, "gid", gift.gid, "gname", gameName(gift.gid),
                "cardname", gift.cardname, "icon", game == null ? "" : HOST + game.icon, "type", gift.id,
                "cate", gift.codes.size(), "num", remaining.get(gift.id).size(), "content", gift.content);
    }

    private List<Map<String, Object>> giftMaps(List<Gift> gifts) {
        return gifts.stream().map(this::giftMap).collect(Collectors.toList());
    }

    private List<Gift> gifts(Predicate<Gift> filter) {
        return data.gifts.stream().filter(filter).collect(Collectors.toList());
    }

    private Gift findGift(String id) {
        return data.gifts.stream().filter(g -> g.id.equals(id)).findFirst().orElse(null);
    }

    // ---- search ----

    private Object searchNames(PortalServer.Request request) {
        List<Game> found = search(request.get("keyword"));
        if (found == null) {
            return PortalServer.reply("code", "0");
        }
        if (found.isEmpty()) {
            return PortalServer.reply("code", "2", "success", "没有找到相关游戏");
        }
        return PortalServer.reply("code", "1", "success", found.stream()
                .map(g -> PortalServer.reply("id", g.id, "name", g.name)).collect(Collectors.toList()));
    }

    private Object searchGames(PortalServer.Request request) {
        List<Game> found = search(request.get("keyword"));
        if (found == null) {
            return PortalServer.reply("code", "0");
        }
        if (found.isEmpty()) {
            return PortalServer.reply("code", "2", "success", "没有找到相关游戏");
        }
        return PortalServer.reply("code", "1", "success", gameMaps(found));
    }

    /** Games whose name or type holds the keyword, most downloaded first; null for no keyword. */
    private List<Game> search(String keyword) {
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) {
            return null;
        }
        List<Game> found = games(g -> (g.name + " " + g.type).toLowerCase(Locale.ROOT).contains(key));
        found.sort(byDownloads());
        return found;
    }

    // ---- server openings ----

    private Object gameServers(PortalServer.Request request) {
        String gid = request.get("gid");
        List<Server> rows = data.servers.stream().filter(s -> s.gid.equals(gid))
                .sorted(Comparator.comparingInt((Server s) -> Math.abs(s.day)).thenComparing(s -> -s.day))
                .collect(Collectors.toList());
        if (rows.isEmpty()) {
            return PortalServer.reply("code", "0", "message", "暂无开服信息");
        }
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> servers = new ArrayList<>();
        for (Server s : rows) {
            String day = s.day == 0 ? "今天" : s.day == 1 ? "明天"
                    : today.plusDays(s.day).format(DateTimeFormatter.ofPattern("MM-dd"));
            Map<String, Object> row = PortalServer.reply("server_name", s.server_name, "create_time", day, "time", s.time);
            row.put("color_type", s.day == 0 ? 1 : s.day > 0 ? 2 : 3);
            servers.add(row);
        }
        return PortalServer.reply("code", "1", "servers", servers);
    }

    // ---- shared helpers ----

    private List<Map<String, Object>> banners() {
        return games(g -> "1".equals(g.banner)).stream()
                .map(g -> PortalServer.reply("image", HOST + "/uploads/banner/" + g.id + ".jpg", "name", g.name,
                        "gid", g.id, "aurl", aurl(g)))
                .collect(Collectors.toList());
    }

    private static Map<String, Object> gameMap(Game g) {
        return PortalServer.reply("id", g.id, "name", g.name, "icon", HOST + g.icon, "aurl", aurl(g),
                "type", g.type, "summary", g.summary, "content", g.content, "size", g.size,
                "number", g.number, "point", g.point, "version", g.version, "time", g.time);
    }

    private static String aurl(Game g) {
        return g.aurl.isEmpty() ? "" : HOST + g.aurl;
    }

    private static List<Map<String, Object>> gameMaps(List<Game> games) {
        return games.stream().map(Catalogue::gameMap).collect(Collectors.toList());
    }

    private List<Game> games(Predicate<Game> filter) {
        return data.games.stream().filter(filter).collect(Collectors.toList());
    }

    private Game findGame(String id) {
        return data.games.stream().filter(g -> g.id.equals(id)).findFirst().orElse(null);
    }

    private String gameName(String gid) {
        Game game = findGame(gid);
        return game == null ? "" : game.name;
    }

    private static Comparator<Game> byDownloads() {
        return Comparator.comparingInt((Game g) -> Integer.parseInt(g.number)).reversed();
    }

    private static int page(PortalServer.Request request) {
        String p = request.get("p");
        return p.matches("\\d+") && Integer.parseInt(p) > 0 ? Integer.parseInt(p) : 1;
    }

    private static int maxPage(int count, int size) {
        return Math.max(1, (count + size - 1) / size);
    }

    private static <T> List<T> slice(List<T> rows, int p, int size) {
        int from = (p - 1) * size;
        return from >= rows.size() ? Collections.emptyList() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** A small article page for the app's WebViews. */
    private static String html(String title, String meta, String text) {
        StringBuilder body = new StringBuilder();
        for (String line : text.split("\n")) {
            body.append("<p>").append(escape(line)).append("</p>\n");
        }
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(title) + "</title></head>\n<body>\n<h1>" + escape(title) + "</h1>\n"
                + (meta.isEmpty() ? "" : "<div class=\"meta\">" + escape(meta) + "</div>\n")
                + body + "</body></html>\n";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
