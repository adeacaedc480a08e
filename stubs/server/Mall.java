// Part of the server stand-in (see PortalServer): the points mall (goods, exchange orders, product
// pages) and the platform coin (balance, top-up orders, the pay SDK order replies). The pay SDKs are
// stand-ins that never report a payment, so a top-up order stays unpaid.
package server;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import static server.PortalServer.reply;

public class Mall {
    /** One "products" row of catalogue.json; goods_number (the stock) goes down with each exchange. */
    private static class Product {
        String goods_id;
        String goods_name;
        String goods_img;
        int market_price;
        String keywords;
        int goods_number;
        String goods_desc;
    }

    /** A platform coin top-up; status "0" unpaid, "1" paid. */
    private static class CoinOrder {
        String oid;
        String uid;
        String money;
        String time;
        String status = "0";
    }

    private static final int PAGE_SIZE = 10;
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WX_PARTNER_ID = "1900000109";
    private static final String ALIPAY_APP_ID = "2021000000000000";
    private static final String SIGN_KEY = "stand-in-key";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static int nextOrder = 1;

    private final PortalServer server;
    private final Map<String, Product> products = new LinkedHashMap<>();
    /** Exchange orders, newest first, with the app's BuyHistoryData keys. */
    private final List<Map<String, Object>> mallOrders = new ArrayList<>();
    private final Map<String, CoinOrder> coinOrders = new LinkedHashMap<>();
    /** The order numbers the app has asked about (sdk_pay), oldest first; the tests read it. */
    public final List<String> checkedOrders = new CopyOnWriteArrayList<>();
    /** Game top-up orders (OrderGameData keys) by uid; they are made by the games' pay SDK, not by the app. */
    private final Map<String, List<Map<String, Object>>> gameOrders = new HashMap<>();

    Mall(PortalServer server) {
        this.server = server;
        for (Product product : server.catalogue.rows("products", Product.class)) {
            products.put(product.goods_id, product);
        }
        server.on("azmall", this::home);
        server.on("azmall/goods_info", this::goodsInfo);
        server.on("azmall/goods_jieshao", this::goodsIntro);
        server.on("product", this::productShare);
        server.on("azmall/goods_pay", this::goodsPay);
        server.on("azmall/orders", this::orders);
        server.on("azpay/coin", this::coin);
        server.on("azpay/coin_order", this::coinOrderList);
        server.on("azpay/order", this::gameOrderList);
        server.on("/pay/app/wx.php", this::wxTopUp);
        server.on("h5apppay", this::h5TopUp);
        server.on("h5apppay/sdk_pay", this::sdkPay);
    }

    // ---- for the tests

    /** A game top-up order, as a game's pay SDK would report it; status "0" unpaid, "1" paid. */
    public synchronized void addGameOrder(String uid, String gname, String money, String status) {
        gameOrders.computeIfAbsent(uid, k -> new ArrayList<>()).add(0,
                reply("oid", orderNumber(), "gname", gname, "money", amount(money), "time", now(), "status", status));
    }

    // ---- shared with Trade

    /** A new order number: the time and a running number. */
    static synchronized String orderNumber() {
        return LocalDateTime.now().format(STAMP) + String.format("%04d", nextOrder++);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** "10" → "10.00"; null when the text is not an amount above zero. */
    static String amount(String text) {
        try {
            BigDecimal money = new BigDecimal(text.trim());
            return money.signum() > 0 ? money.setScale(2, RoundingMode.HALF_UP).toPlainString() : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** What the WeChat SDK needs to open its pay screen for an order (PayReq fields, as strings). */
    static Map<String, Object> wxPayParams(String oid) {
        // The prepayid is made locally as "wx" plus the order number, whereas in WeChat Pay it
        // comes back from the merchant's unified-order request. WeChat also signs the fields
        // sorted by name with the merchant key. Here the MD5 runs over the fields in this map's
        // iteration order with a fixed key, so the sign is not one WeChat itself would produce.
        Map<String, Object> params = reply("appid", WX_APP_ID, "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "package", "Sign=WXPay", "partnerid", WX_PARTNER_ID, "prepayid", "wx" + oid,
                "timestamp", System.currentTimeMillis() / 1000);
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            signed.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        params.put("sign", md5(signed + "key=" + SIGN_KEY).toUpperCase());
        return params;
    }

    /** An Alipay app-pay order string for an order. */
    static String alipayOrder(String oid, String money, String subject) {
        String biz = new Gson().toJson(reply("out_trade_no", oid, "total_amount", money, "subject", subject,
                "product_code", "QUICK_MSECURITY_PAY"));
        String order = "app_id=" + ALIPAY_APP_ID + "&biz_content=" + encode(biz) + "&charset=utf-8"
                + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + encode(now()) + "&version=1.0";
        // The order string says sign_type=RSA2, which in Alipay means a Base64 SHA256withRSA
        // signature made with the app's private key over the unencoded, sorted parameters. Here
        // the sign is instead the MD5 hex of the already-encoded string plus a fixed key.
        return order + "&sign=" + md5(order + SIGN_KEY);
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A plain mobile page; the pay WebView hides the element j_page_header. */
    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + escape(title) + "</title></head>"
                + "<body><div id=\"j_page_header\"><h2>" + escape(title) + "</h2></div>" + body + "</body></html>";
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- points mall

    /** The mall tab: goods by page, and the user's points when a uid is sent (no code is read). */
    private synchronized Object home(PortalServer.Request request) {
        List<Product> all = new ArrayList<>(products.values());
        int maxP = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int p = Math.max(1, number(request.get("p")));
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Product product : all.subList(Math.min(all.size(), (p - 1) * PAGE_SIZE), Math.min(all.size(), p * PAGE_SIZE))) {
            goods.add(reply("goods_id", product.goods_id, "goods_name", product.goods_name, "goods_img", product.goods_img,
                    "market_price", product.market_price));
        }
        Map<String, Object> result = reply("code", "1", "p", p, "max_p", maxP, "goods", goods);
        if (!request.get("uid").isEmpty()) {
            result.put("user", marketUser(request.get("uid")));
        }
        return result;
    }

    private Map<String, Object> marketUser(String uid) {
        synchronized (server.accounts) {
            Accounts.User user = server.accounts.user(uid);
            if (user == null) {
                return reply("user_id", "0", "pet_name", "", "face", "", "points", "0");
            }
            return reply("user_id", user.uid, "pet_name", user.petName, "face", user.face, "points", user.points);
        }
    }

    private synchronized Object goodsInfo(PortalServer.Request request) {
        Product product = products.get(request.get("id"));
        if (product == null) {
            return reply("code", "0", "message", "商品不存在");
        }
        return reply("code", "1", "info", reply("goods_id", product.goods_id, "goods_name", product.goods_name,
                "goods_img", product.goods_img, "market_price", product.market_price, "keywords", product.keywords,
                "goods_number", product.goods_number));
    }

    /** The product introduction, opened in the in-app browser. */
    private synchronized Object goodsIntro(PortalServer.Request request) {
        return productPage(products.get(request.get("id")));
    }

    /** The shared link of a product. */
    private synchronized Object productShare(PortalServer.Request request) {
        return productPage(products.get(request.get("goods_id")));
    }

    private static String productPage(Product product) {
        if (product == null) {
            return page("商品详情", "<p>商品不存在或已下架</p>");
        }
        return page(product.goods_name, "<img src=\"" + escape(product.goods_img) + "\" style=\"width:100%\">"
                + "<p>兑换价格：" + product.market_price + "积分</p><p>剩余数量：" + product.goods_number + "</p>"
                + "<p>" + escape(product.goods_desc) + "</p>");
    }

    /** Exchanges goods for points: the price comes from the product, not from the sent order_amount. */
    private synchronized Object goodsPay(PortalServer.Request request) {
        Product product = products.get(request.get("goods_id"));
        int count = number(request.get("goods_num"));
        synchronized (server.accounts) {
            Accounts.User user = server.accounts.user(request.get("uid"));
            Accounts.Address address = server.accounts.address(request.get("address_id"));
            if (user == null) {
                return reply("code", "0", "message", "请先登录");
            }
            if (product == null) {
                return reply("code", "0", "message", "商品不存在");
            }
            if (address == null || !user.uid.equals(address.uid)) {
                return reply("code", "0", "message", "请选择收货地址");
            }
            if (count < 1) {
                return reply("code", "0", "message", "请选择规格及数量");
            }
            if (count > product.goods_number) {
                return reply("code", "0", "message", "库存不足");
            }
            int total = product.market_price * count;
            if (user.points < total) {
                return reply("code", "0", "message", "积分不足");
            }
            server.accounts.addPoints(user.uid, -total, "积分兑换");
            product.goods_number -= count;
            mallOrders.add(0, mallOrder(user, product, count, total, address, request.get("to_buyer")));
        }
        return reply("code", "1", "message", "兑换成功");
    }

    private static Map<String, Object> mallOrder(Accounts.User user, Product product, int count, int total,
            Accounts.Address address, String note) {
        String number = orderNumber();
        return reply("order_id", number, "order_sn", number, "user_id", user.uid, "goods_id", product.goods_id,
                "goods_name", product.goods_name, "goods_num", count, "image", product.goods_img, "order_amount", total,
                "add_time", now(), "consignee", address.consignee, "mobile", address.mobile, "province", address.province,
                "city", address.city, "address", address.uaddress, "to_buyer", note, "pay_name", "积分兑换",
                "order_status", "0", "pay_status", "2", "shipping_status", "0");
    }

    private synchronized Object orders(PortalServer.Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : mallOrders) {
            if (order.get("user_id").equals(request.get("uid"))) {
                list.add(order);
            }
        }
        if (list.isEmpty()) {
            return reply("code", "0", "message", "暂无兑换记录");
        }
        return reply("code", "1", "list", list);
    }

    // ---- platform coin

    private Object coin(PortalServer.Request request) {
        synchronized (server.accounts) {
            Accounts.User user = server.accounts.user(request.get("uid"));
            if (user == null) {
                return reply("code", "0", "message", "请先登录");
            }
            return reply("code", "1", "message", "获取成功", "coin", String.format("%.2f", user.coin));
        }
    }

    private synchronized Object coinOrderList(PortalServer.Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (CoinOrder order : coinOrders.values()) {
            if (order.uid.equals(request.get("uid"))) {
                list.add(0, reply("oid", order.oid, "money", order.money, "time", order.time, "status", order.status));
            }
        }
        if (list.isEmpty()) {
            return reply("code", "0", "message", "暂无充值记录");
        }
        return reply("code", "1", "data", list);
    }

    private synchronized Object gameOrderList(PortalServer.Request request) {
        List<Map<String, Object>> list = gameOrders.get(request.get("uid"));
        if (list == null || list.isEmpty()) {
            return reply("code", "0", "message", "暂无充值记录");
        }
        return reply("code", "1", "data", new ArrayList<>(list));
    }

    /** A new unpaid top-up order, or null when the user or the amount is wrong. */
    private synchronized CoinOrder newCoinOrder(String uid, String money) {
        String amount = amount(money);
        if (server.accounts.user(uid) == null || amount == null) {
            return null;
        }
        CoinOrder order = new CoinOrder();
        order.oid = orderNumber();
        order.uid = uid;
        order.money = amount;
        order.time = now();
        coinOrders.put(order.oid, order);
        return order;
    }

    /** WeChat top-up: the pay params for a new unpaid order. */
    private Object wxTopUp(PortalServer.Request request) {
        CoinOrder order = newCoinOrder(request.get("user_id"), request.get("money"));
        if (order == null) {
            return reply("error", server.accounts.user(request.get("user_id")) == null ? "请先登录" : "支付金额不正确");
        }
        return wxPayParams(order.oid);
    }

    /** The H5 (Alipay) top-up page: makes an unpaid order and hands its number to the app. */
    private Object h5TopUp(PortalServer.Request request) {
        CoinOrder order = newCoinOrder(request.get("uid"), request.get("money"));
        if (order == null) {
            return page("平台币充值", "<p>" + (server.accounts.user(request.get("uid")) == null ? "请先登录" : "支付金额不正确") + "</p>");
        }
        String pay = "alipays://platformapi/startapp?saId=10000007&qrcode="
                + encode(alipayOrder(order.oid, order.money, "平台币充值"));
        return page("平台币充值", "<p>订单号：" + order.oid + "</p><p>充值金额：￥" + order.money + "</p>"
                + "<p><a href=\"" + escape(pay) + "\">支付宝支付</a></p>"
                + "<script>if (window.android) { window.android.getOlder_id(\"" + order.oid + "\"); }</script>");
    }

    /** Whether a top-up order has been paid. */
    private synchronized Object sdkPay(PortalServer.Request request) {
        checkedOrders.add(request.get("oid"));
        CoinOrder order = coinOrders.get(request.get("oid"));
        if (order != null && order.status.equals("1")) {
            return reply("code", "1", "message", "支付成功");
        }
        return reply("code", "0", "message", "未支付");
    }
}
