// Part of the server stand-in (see PortalServer): the account trading market. Listings come from
// catalogue.json "listings"; a buyer pays with platform coin, or gets an unpaid WeChat/Alipay order
// (the pay SDKs are stand-ins, so those orders stay unpaid). A seller lists one of the game sub-accounts
// (小号) the platform's game SDK made for them; a new listing waits for review (status "0").
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.PortalServer.reply;

public class Trade {
    /** One listing: a game account for sale by uid. status "1" reviewed, shop_ok "1" sold. */
    private static class Listing {
        String id;
        String uid;
        String gid;
        String gname;
        String icon;
        String name;
        String introduction;
        String money;
        String images;
        String status;
        String shop_ok;
        String buyer = "";
        /** The sub-account sold, for listings made in the app. */
        String xid;
        /** Cancelled or deleted by the seller: gone from the market and the seller's lists. */
        boolean deleted;
    }

    /** A purchase of a listing; status "0" unpaid, "1" paid. */
    private static class Order {
        String oid;
        String uid;
        String goodsId;
        String money;
        String pay;
        String status;
        String time;
    }

    /** A game sub-account (小号) of a user; it passes to the buyer when its listing is sold. */
    private static class SubAccount {
        String id;
        String uid;
        String gid;
        String gname;
        String name;
    }

    private static final int PAGE_SIZE = 10;

    private final PortalServer server;
    private final Map<String, Listing> listings = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, SubAccount> subAccounts = new LinkedHashMap<>();
    private int nextListing;

    Trade(PortalServer server) {
        this.server = server;
        for (Listing listing : server.catalogue.rows("listings", Listing.class)) {
            listings.put(listing.id, listing);
            nextListing = Math.max(nextListing, Integer.parseInt(listing.id) + 1);
        }
        server.on("aztrade", this::market);
        server.on("aztrade/ordergame", this::goods);
        server.on("aztrade/payorder", this::payWithCoin);
        server.on("aztrade/order", this::myListings);
        server.on("aztrade/order_del", this::delete);
        server.on("aztrade/info", this::goods);
        server.on("aztrade/small_search", this::subAccountList);
        server.on("aztrade/add_order", this::addListing);
        server.on("aztrade/edit_order", this::editListing);
        server.on("/pay/trade/wx.php", this::wxPay);
        server.on("/pay/trade/alipay.php", this::alipay);
    }

    /** Listings newest first (the highest id first). */
    private List<Listing> newestFirst() {
        List<Listing> list = new ArrayList<>(listings.values());
        list.sort((a, b) -> Integer.compare(Integer.parseInt(b.id), Integer.parseInt(a.id)));
        return list;
    }

    private static boolean onSale(Listing listing) {
        return !listing.deleted && listing.status.equals("1") && listing.shop_ok.equals("0");
    }

    /** The market by page, with the uid's counts of bought, selling and sold listings. */
    private synchronized Object market(PortalServer.Request request) {
        List<Listing> selling = new ArrayList<>();
        for (Listing listing : newestFirst()) {
            if (onSale(listing)) {
                selling.add(listing);
            }
        }
        int maxP = Math.max(1, (selling.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int p = Math.max(1, page(request.get("p")));
        List<Map<String, Object>> result = new ArrayList<>();
        for (Listing listing : selling.subList(Math.min(selling.size(), (p - 1) * PAGE_SIZE), Math.min(selling.size(), p * PAGE_SIZE))) {
            result.add(summary(listing));
        }
        Map<String, Object> reply = result.isEmpty() ? reply("code", "0", "message", "暂无商品")
                : reply("code", "1", "p", p, "max_p", maxP, "result", result);
        reply.putAll(counts(request.get("uid")));
        return reply;
    }

    private Map<String, Object> counts(String uid) {
        int bought = 0;
        int selling = 0;
        int sold = 0;
        for (Listing listing : listings.values()) {
            if (!uid.isEmpty() && listing.buyer.equals(uid)) {
                bought++;
            }
            if (listing.uid.equals(uid) && !listing.deleted) {
                if (listing.shop_ok.equals("1")) {
                    sold++;
                } else {
                    selling++;
                }
            }
        }
        return reply("buy", bought, "selling", selling, "soldout", sold);
    }

    private static int page(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static Map<String, Object> summary(Listing listing) {
        return reply("id", listing.id, "name", listing.name, "introduction", listing.introduction, "gname", listing.gname,
                "money", listing.money, "images", listing.images);
    }

    /** One listing for the pay and detail screens, the seller's own ones under review too. */
    private synchronized Object goods(PortalServer.Request request) {
        Listing listing = listings.get(request.get("id"));
        if (listing == null || listing.deleted) {
            return reply("code", "0", "message", "商品不存在");
        }
        Map<String, Object> result = summary(listing);
        result.put("status", listing.status);
        result.put("shop_ok", listing.shop_ok);
        return reply("code", "1", "result", result);
    }

    /** Why the uid cannot buy the listing, or null. */
    private String cannotBuy(Listing listing, String uid) {
        if (server.accounts.user(uid) == null) {
            return "请先登录";
        }
        if (listing == null || listing.deleted) {
            return "商品不存在";
        }
        if (!onSale(listing)) {
            return "该账号已售出或未上架";
        }
        if (listing.uid.equals(uid)) {
            return "不能购买自己发布的账号";
        }
        return null;
    }

    private Order newOrder(Listing listing, String uid, String pay, String status) {
        Order order = new Order();
        order.oid = Mall.orderNumber();
        order.uid = uid;
        order.goodsId = listing.id;
        order.money = listing.money;
        order.pay = pay;
        order.status = status;
        order.time = Mall.now();
        orders.put(order.oid, order);
        return order;
    }

    /** Pays with platform coin at the listing's price; the error text goes in "result". */
    private synchronized Object payWithCoin(PortalServer.Request request) {
        Listing listing = listings.get(request.get("goods_id"));
        String uid = request.get("suid");
        synchronized (server.accounts) {
            String error = cannotBuy(listing, uid);
            if (error != null) {
                return reply("code", "0", "result", error);
            }
            Accounts.User user = server.accounts.user(uid);
            BigDecimal coin = BigDecimal.valueOf(user.coin);
            BigDecimal price = new BigDecimal(listing.money);
            if (coin.compareTo(price) < 0) {
                return reply("code", "0", "result", "平台币余额不足");
            }
            user.coin = coin.subtract(price).doubleValue();
        }
        listing.shop_ok = "1";
        listing.buyer = uid;
        if (listing.xid != null) {
            subAccounts.get(listing.xid).uid = uid;
        }
        newOrder(listing, uid, "平台币", "1");
        return reply("code", "1", "result", "购买成功");
    }

    /** The uid's own listings: all, or by type "selling" / "soldout". */
    private synchronized Object myListings(PortalServer.Request request) {
        String type = request.get("type");
        List<Map<String, Object>> result = new ArrayList<>();
        for (Listing listing : newestFirst()) {
            boolean sold = listing.shop_ok.equals("1");
            if (listing.deleted || !listing.uid.equals(request.get("uid"))
                    || type.equals("selling") && sold || type.equals("soldout") && !sold) {
                continue;
            }
            Map<String, Object> row = summary(listing);
            row.put("icon", listing.icon);
            row.put("shop_ok", listing.shop_ok);
            row.put("status", listing.status);
            result.add(row);
        }
        if (result.isEmpty()) {
            return reply("code", "0", "message", "暂无订单");
        }
        return reply("code", "1", "result", result);
    }

    /** Cancels a listing for sale, or deletes a sold one from the seller's lists. */
    private synchronized Object delete(PortalServer.Request request) {
        Listing listing = listings.get(request.get("id"));
        if (listing == null || listing.deleted) {
            return reply("code", "0", "message", "订单不存在");
        }
        listing.deleted = true;
        return reply("code", "1", "message", "操作成功");
    }

    /** A new unpaid order for the listing, or the error text. */
    private synchronized Object unpaidOrder(PortalServer.Request request, String pay) {
        Listing listing = listings.get(request.get("goods_id"));
        String error;
        synchronized (server.accounts) {
            error = cannotBuy(listing, request.get("suid"));
        }
        return error != null ? error : newOrder(listing, request.get("suid"), pay, "0");
    }

    private Object wxPay(PortalServer.Request request) {
        Object order = unpaidOrder(request, "微信");
        return order instanceof String ? reply("error", order) : Mall.wxPayParams(((Order) order).oid);
    }

    private Object alipay(PortalServer.Request request) {
        Object order = unpaidOrder(request, "支付宝");
        if (order instanceof String) {
            return reply("error", order);
        }
        Listing listing = listings.get(((Order) order).goodsId);
        return reply("data", Mall.alipayOrder(((Order) order).oid, ((Order) order).money, listing.gname + " " + listing.name));
    }

    // ---- sub-accounts and the seller's listings

    /** What the game SDK does when uid first plays game gid: makes a sub-account, whose id it returns. */
    public synchronized String addSubAccount(String uid, String gid) {
        SubAccount account = new SubAccount();
        account.id = String.valueOf(subAccounts.size() + 1);
        account.uid = uid;
        account.gid = gid;
        account.gname = (String) server.catalogue.game(gid).get("name");
        account.name = "小号" + account.id;
        subAccounts.put(account.id, account);
        return account.id;
    }

    /** The site's review of a listing (no screen of the app does it): "1" approves, "2" rejects. */
    public synchronized void review(String id, String status) {
        listings.get(id).status = status;
    }

    /** The uid's sub-accounts that are not listed now. */
    private synchronized Object subAccountList(PortalServer.Request request) {
        if (server.accounts.user(request.get("uid")) == null) {
            return reply("code", "0", "message", "请先登录");
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (SubAccount account : subAccounts.values()) {
            if (account.uid.equals(request.get("uid")) && listingOf(account.id) == null) {
                result.add(reply("id", account.id, "gid", account.gid, "gname", account.gname, "name", account.name));
            }
        }
        if (result.isEmpty()) {
            return reply("code", "0", "message", "暂无可出售的小号");
        }
        return reply("code", "1", "result", result);
    }

    private Listing listingOf(String xid) {
        for (Listing listing : listings.values()) {
            if (xid.equals(listing.xid) && !listing.deleted && listing.shop_ok.equals("0")) {
                return listing;
            }
        }
        return null;
    }

    /** Why the title, introduction and price cannot be listed, or null. */
    private static String badListing(PortalServer.Request request) {
        if (request.get("name").trim().isEmpty() || request.get("introduction").trim().isEmpty()) {
            return "请填写标题和账号简介";
        }
        try {
            if (new BigDecimal(request.get("money").trim()).signum() > 0) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a price
        }
        return "请填写正确的价格";
    }

    private static void fill(Listing listing, PortalServer.Request request) {
        listing.name = request.get("name").trim();
        listing.introduction = request.get("introduction").trim();
        listing.money = new BigDecimal(request.get("money").trim()).toPlainString();
        listing.status = "0";
    }

    /** Lists one of the uid's sub-accounts; it waits for review. */
    private synchronized Object addListing(PortalServer.Request request) {
        SubAccount account = subAccounts.get(request.get("xid"));
        if (server.accounts.user(request.get("uid")) == null) {
            return reply("code", "0", "message", "请先登录");
        }
        if (account == null || !account.uid.equals(request.get("uid")) || listingOf(account.id) != null) {
            return reply("code", "0", "message", "请选择要出售的小号");
        }
        String error = badListing(request);
        if (error != null) {
            return reply("code", "0", "message", error);
        }
        Listing listing = new Listing();
        listing.id = String.valueOf(nextListing++);
        listing.uid = account.uid;
        listing.xid = account.id;
        listing.gid = account.gid;
        listing.gname = account.gname;
        listing.icon = (String) server.catalogue.game(account.gid).get("icon");
        listing.images = Catalogue.HOST + "/uploads/trade/" + listing.id + ".jpg";
        listing.shop_ok = "0";
        fill(listing, request);
        listings.put(listing.id, listing);
        return reply("code", "1", "message", "发布成功，等待审核", "id", listing.id);
    }

    /** Changes the uid's listing that is neither approved nor sold; it waits for review again. */
    private synchronized Object editListing(PortalServer.Request request) {
        Listing listing = listings.get(request.get("id"));
        if (listing == null || listing.deleted || !listing.uid.equals(request.get("uid"))) {
            return reply("code", "0", "message", "商品不存在");
        }
        if (listing.status.equals("1") || listing.shop_ok.equals("1")) {
            return reply("code", "0", "message", "审核通过的商品不能修改");
        }
        String error = badListing(request);
        if (error != null) {
            return reply("code", "0", "message", error);
        }
        fill(listing, request);
        return reply("code", "1", "message", "修改成功，等待审核");
    }
}
