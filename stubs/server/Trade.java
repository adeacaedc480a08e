// Part of the server stand-in (see PortalServer): the account trading market. Listings come from
// catalogue.json "listings"; a buyer pays with platform coin, or gets an unpaid WeChat/Alipay order
// (the pay SDKs are stand-ins, so those orders stay unpaid).
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.PortalServer.reply;

class Trade {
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

    private static final int PAGE_SIZE = 10;

    private final PortalServer server;
    private final Map<String, Listing> listings = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();

    Trade(PortalServer server) {
        this.server = server;
        for (Listing listing : server.catalogue.rows("listings", Listing.class)) {
            listings.put(listing.id, listing);
        }
        server.on("aztrade", this::market);
        server.on("aztrade/ordergame", this::goods);
        server.on("aztrade/payorder", this::payWithCoin);
        server.on("aztrade/order", this::myListings);
        server.on("aztrade/order_del", this::delete);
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

    /** One listing for the pay screen. */
    private synchronized Object goods(PortalServer.Request request) {
        Listing listing = listings.get(request.get("id"));
        if (listing == null || listing.deleted) {
            return reply("code", "0", "message", "商品不存在");
        }
        return reply("code", "1", "result", summary(listing));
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
}
