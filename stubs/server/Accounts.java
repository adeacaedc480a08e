// Part of the server stand-in (see PortalServer): accounts, SMS codes, sign-in and points, feedback,
// the address book, the contact details and the update check.
package server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static server.PortalServer.reply;

public class Accounts {
    /** One account. The pay and mall areas read and change points and coin. */
    public static class User {
        public String uid;
        public String mobile = "";
        public String userName = "";
        public String password = "";
        public String petName = "";
        public String face = "";
        public String gender = "";
        public String birthday = "";
        public String province = "";
        public String city = "";
        public String name = "";
        public String idcard = "";
        public String idcardVerify = "0";
        public int points;
        public int vipmax;
        public double coin;
    }

    /** One address book entry; sent as it is, so the field names are the app's Address bean keys. */
    public static class Address {
        public String id;
        public String uid;
        public String consignee;
        public String mobile;
        public String province;
        public String city;
        public String uaddress;
        public String moren;
    }

    /** The last code sent to a phone and the session id handed out with it. */
    private static class Sms {
        final String code;
        final String session;

        Sms(String code, String session) {
            this.code = code;
            this.session = session;
        }
    }

    private static final String SITE = "http://www.gameportal.example";
    private static final int SENDS_PER_DAY = 10;
    private static final int SIGN_POINTS = 10;
    /** Where the newest app version's APK is. */
    private static final String UPDATE_URL = SITE + "/app/update.apk";

    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, Integer> sendsToday = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> pointsLog = new HashMap<>();
    private final Map<String, String> signedOn = new HashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Map<String, Address> addresses = new LinkedHashMap<>();
    private int nextUid = 10001;
    private int nextAddressId = 1;
    private int faceVersion;
    /** The newest app version the update check offers. */
    private int currentVersion = 1;

    Accounts(PortalServer server) {
        server.on("azlogin", this::login);
        server.on("azlogin/users", this::users);
        server.on("azlogin/edit_user", this::editUser);
        server.on("azlogin/passwd_edit", this::passwdEdit);
        server.on("azlogin/re_code", this::reCode);
        server.on("azlogin/re_passwd", this::rePasswd);
        server.on("azlogin/bind_code", this::bindCode);
        server.on("azlogin/bind_phone", this::bindPhone);
        server.on("azlogin/del_phone", this::delPhone);
        server.on("azlogin/feedback", this::feedback);
        server.on("azlogin/mypoints", this::myPoints);
        server.on("azlogin/signed", this::signed);
        server.on("azlogin/signed_log", this::signedLog);
        server.on("azregister", this::registerPhone);
        server.on("azregister/code", this::registerCode);
        server.on("azregister/usernamereg", this::registerUserName);
        server.on("azwxlogin", this::wxLogin);
        server.on("azmall/address", this::addressList);
        server.on("azmall/address_add", this::addressAdd);
        server.on("azmall/address_del", this::addressDel);
        server.on("azmall/address_edit", this::addressEdit);
        server.on("azindex/contact", this::contact);
        server.on("azupdate/isupdate", this::isUpdate);
    }

    // ---- for the other areas and the tests

    public synchronized User user(String uid) {
        return uid == null ? null : users.get(uid);
    }

    /** The last code sent to this phone, or null. */
    public synchronized String smsCode(String phone) {
        Sms sent = sms.get(phone);
        return sent == null ? null : sent.code;
    }

    /** Adds earned points and a line of the points history ("签到", "充值获取", ...). */
    public synchronized void addPoints(String uid, int points, String typeName) {
        User user = users.get(uid);
        if (user == null) {
            return;
        }
        user.points += points;
        pointsLog.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, reply("points", points, "type_name", typeName));
    }

    public synchronized Address address(String id) {
        return addresses.get(id);
    }

    public synchronized List<Map<String, Object>> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Publishes a new app version: the update check offers it from now on. */
    public synchronized void publishVersion(int version) {
        currentVersion = version;
    }

    // ---- log in and profile

    private synchronized Object login(PortalServer.Request request) {
        if (!request.get("ac").isEmpty()) {
            return null;
        }
        User user = byMobile(request.get("mobile"));
        if (user == null) {
            user = byUserName(request.get("mobile"));
        }
        if (user == null) {
            return reply("code", "0", "message", "账号不存在");
        }
        if (!user.password.equals(request.get("passwd"))) {
            return reply("code", "0", "message", "密码错误");
        }
        return reply("code", "1", "message", "登录成功", "data", userData(user));
    }

    private synchronized Object users(PortalServer.Request request) {
        User user = users.get(request.get("uid"));
        if (user == null) {
            return reply("code", "0", "message", "用户不存在");
        }
        return reply("code", "1", "data", userData(user));
    }

    private Map<String, Object> userData(User user) {
        return reply("user_id", user.uid, "user_name", user.userName, "pet_name", user.petName, "mobile", user.mobile,
                "face", user.face, "gender", user.gender, "birthday", user.birthday, "province", user.province,
                "city", user.city, "idcard_verify", user.idcardVerify, "name", user.name, "points", user.points,
                "vipmax", user.vipmax);
    }

    /** Changes whichever fields are sent: pet_name, gender, birthday, province/city, face, or the real name. */
    private synchronized Object editUser(PortalServer.Request request) {
        User user = users.get(request.get("uid"));
        Map<String, String> params = request.params;
        if (user == null) {
            return reply("code", "0", "message", "用户不存在");
        }
        if (params.containsKey("face")) {
            return uploadFace(user, request.get("face"));
        }
        if (params.containsKey("idcard_verify")) {
            return realName(user, request.get("name").trim(), request.get("idcard").trim());
        }
        if (params.containsKey("pet_name") && request.get("pet_name").trim().isEmpty()) {
            return reply("code", "0", "message", "昵称不能为空");
        }
        user.petName = sent(request, "pet_name", user.petName).trim();
        user.gender = sent(request, "gender", user.gender);
        user.birthday = sent(request, "birthday", user.birthday);
        user.province = sent(request, "province", user.province);
        user.city = sent(request, "city", user.city);
        return reply("code", "1", "message", "修改成功");
    }

    /** The app shows the message when the code is "0" or "1"; here the message is that code. */
    private Object uploadFace(User user, String base64) {
        try {
            if (Base64.getMimeDecoder().decode(base64).length == 0) {
                return reply("code", "0", "message", "0");
            }
        } catch (IllegalArgumentException e) {
            return reply("code", "0", "message", "0");
        }
        user.face = SITE + "/uploads/face/" + user.uid + "_" + (++faceVersion) + ".jpg";
        return reply("code", "1", "message", "1");
    }

    private Object realName(User user, String name, String idcard) {
        if ("1".equals(user.idcardVerify)) {
            return reply("code", "0", "message", "您已认证,请勿重复认证");
        }
        if (name.isEmpty() || idcard.isEmpty()) {
            return reply("code", "0", "message", "请输入正确的身份信息");
        }
        user.name = name;
        user.idcard = idcard;
        user.idcardVerify = "1";
        return reply("code", "1", "message", "认证成功");
    }

    private synchronized Object passwdEdit(PortalServer.Request request) {
        User user = users.get(request.get("uid"));
        if (user == null) {
            return reply("code", "0", "message", "用户不存在");
        }
        if (!user.password.equals(request.get("oldpasswd"))) {
            return reply("code", "0", "message", "原密码错误");
        }
        if (request.get("passwd").length() < 6) {
            return reply("code", "0", "message", "密码不能小于6位");
        }
        user.password = request.get("passwd");
        return reply("code", "1", "message", "密码修改成功");
    }

    // ---- register

    private synchronized Object registerCode(PortalServer.Request request) {
        String phone = request.get("phone");
        if (!isPhone(phone)) {
            return reply("code", "4", "success", "手机号码格式错误");
        }
        if (byMobile(phone) != null) {
            return reply("code", "0", "success", "该手机号已注册");
        }
        String session = sendCode(phone);
        return session == null ? reply("code", "3") : reply("code", "1", "success", session);
    }

    /** Plain ct=azregister: registers a phone with the code sent to it. */
    private synchronized Object registerPhone(PortalServer.Request request) {
        if (!request.get("ac").isEmpty()) {
            return null;
        }
        String phone = request.get("phone");
        if (byMobile(phone) != null || byUserName(phone) != null) {
            return reply("code", "0", "message", "该手机号已注册");
        }
        if (!codeMatches(request, phone)) {
            return reply("code", "0", "message", "验证码错误");
        }
        if (request.get("passwd").length() < 6) {
            return reply("code", "0", "message", "密码不能小于6位");
        }
        sms.remove(phone);
        User user = newUser(phone, request.get("passwd"));
        user.mobile = phone;
        return reply("code", "1", "success", "注册成功", "data", user.uid);
    }

    /** usernamereg: registers a user name without a phone. */
    private synchronized Object registerUserName(PortalServer.Request request) {
        String userName = request.get("user_name").trim();
        if (userName.isEmpty()) {
            return reply("code", "0", "message", "用户名不能为空");
        }
        if (byUserName(userName) != null || byMobile(userName) != null) {
            return reply("code", "0", "message", "用户名已存在");
        }
        if (request.get("passwd").length() < 6) {
            return reply("code", "0", "message", "密码不能小于6位");
        }
        User user = newUser(userName, request.get("passwd"));
        return reply("code", "1", "success", "注册成功", "data", user.uid);
    }

    /** There is no WeChat here, so every code is refused as unauthorised. */
    private Object wxLogin(PortalServer.Request request) {
        if (!request.get("ac").isEmpty()) {
            return null;
        }
        return reply("code", "0", "message", "微信授权失败");
    }

    // ---- retrieve password, bind and unbind the phone

    /** Also the unbind screen's code request (with type=2 in the query): the phone must belong to an account. */
    private synchronized Object reCode(PortalServer.Request request) {
        User user = byMobile(request.get("phone"));
        if (user == null) {
            return reply("code", "0", "success", "手机号未注册");
        }
        String session = sendCode(user.mobile);
        return session == null ? reply("code", "2") : reply("code", "1", "success", session, "uid", user.uid);
    }

    private synchronized Object rePasswd(PortalServer.Request request) {
        User user = users.get(request.get("uid"));
        if (user == null || user.mobile.isEmpty()) {
            return reply("code", "0");
        }
        if (request.get("code").isEmpty()) {
            return reply("code", "3");
        }
        if (!codeMatches(request, user.mobile)) {
            return reply("code", "4");
        }
        if (request.get("passwd").length() < 6) {
            return reply("code", "2");
        }
        sms.remove(user.mobile);
        user.password = request.get("passwd");
        return reply("code", "1");
    }

    private synchronized Object bindCode(PortalServer.Request request) {
        String phone = request.get("phone");
        if (!isPhone(phone)) {
            return reply("code", "0", "success", "手机号码格式错误");
        }
        if (byMobile(phone) != null) {
            return reply("code", "0", "success", "该手机号已绑定其他账号");
        }
        String session = sendCode(phone);
        return session == null ? reply("code", "2") : reply("code", "1", "success", session);
    }

    private synchronized Object bindPhone(PortalServer.Request request) {
        String phone = request.get("phone");
        User user = users.get(request.get("uid"));
        if (user == null) {
            return reply("code", "4", "success", "用户不存在");
        }
        if (!user.mobile.isEmpty()) {
            return reply("code", "5", "success", "请先解绑原手机号");
        }
        if (byMobile(phone) != null) {
            return reply("code", "3", "success", "该手机号已绑定其他账号");
        }
        if (!codeMatches(request, phone)) {
            return reply("code", "2", "success", "验证码错误");
        }
        sms.remove(phone);
        user.mobile = phone;
        return reply("code", "1", "success", "绑定成功");
    }

    private synchronized Object delPhone(PortalServer.Request request) {
        String phone = request.get("phone");
        User user = users.get(request.get("uid"));
        if (user == null) {
            return reply("code", "4", "success", "用户不存在");
        }
        if (user.mobile.isEmpty() || !user.mobile.equals(phone)) {
            return reply("code", "3", "success", "手机号与账号不符");
        }
        if (!codeMatches(request, phone)) {
            return reply("code", "2", "success", "验证码错误");
        }
        sms.remove(phone);
        user.mobile = "";
        return reply("code", "1", "success", "解绑成功");
    }

    // ---- feedback, sign-in and points

    private synchronized Object feedback(PortalServer.Request request) {
        String contents = request.get("contents").trim();
        if (contents.isEmpty()) {
            return reply("code", "0", "success", "请输入反馈内容");
        }
        feedback.add(reply("uid", request.get("uid"), "way", request.get("way"), "contents", contents,
                "time", LocalDateTime.now().withNano(0).toString()));
        return reply("code", "1", "success", "反馈成功,感谢您的宝贵意见");
    }

    private synchronized Object signedLog(PortalServer.Request request) {
        String uid = request.get("uid");
        if (signedToday(uid)) {
            return reply("code", "1", "success", "今日已签到");
        }
        return reply("code", "0", "success", "今日未签到");
    }

    private synchronized Object signed(PortalServer.Request request) {
        String uid = request.get("uid");
        if (!users.containsKey(uid)) {
            return reply("code", "0", "success", "请先登录");
        }
        if (signedToday(uid)) {
            return reply("code", "2", "success", "今日已签到,明天再来吧");
        }
        signedOn.put(uid, LocalDate.now().toString());
        addPoints(uid, SIGN_POINTS, "签到");
        return reply("code", "1", "success", "签到成功,积分+" + SIGN_POINTS);
    }

    private boolean signedToday(String uid) {
        return LocalDate.now().toString().equals(signedOn.get(uid));
    }

    /** "ponts" is the key the app reads for the total. */
    private synchronized Object myPoints(PortalServer.Request request) {
        User user = users.get(request.get("uid"));
        if (user == null) {
            return reply("code", "0", "message", "用户不存在");
        }
        List<Map<String, Object>> log = pointsLog.getOrDefault(user.uid, Collections.emptyList());
        return reply("code", "1", "ponts", user.points, "data", new ArrayList<>(log));
    }

    // ---- address book (the sign is MD5 over id/uid and a salt that is not known here, so it is not checked)

    /** The default address comes first: the product screen takes the first one. */
    private synchronized Object addressList(PortalServer.Request request) {
        String uid = request.get("uid");
        if (!users.containsKey(uid)) {
            return reply("code", "2", "message", "请先登录");
        }
        List<Address> list = new ArrayList<>();
        for (Address address : addresses.values()) {
            if (address.uid.equals(uid)) {
                list.add(address);
            }
        }
        if (list.isEmpty()) {
            return reply("code", "0", "message", "暂无收货地址,请添加");
        }
        list.sort((a, b) -> b.moren.compareTo(a.moren));
        return reply("code", "1", "message", "获取成功", "data", list);
    }

    private synchronized Object addressAdd(PortalServer.Request request) {
        String uid = request.get("uid");
        if (!users.containsKey(uid)) {
            return reply("code", "0", "message", "请先登录");
        }
        if (request.get("consignee").isEmpty() || request.get("mobile").isEmpty() || request.get("uaddress").isEmpty()) {
            return reply("code", "0", "message", "请检查是否有未填的项");
        }
        Address address = new Address();
        address.id = String.valueOf(nextAddressId++);
        address.uid = uid;
        address.moren = "0";
        fillAddress(address, request);
        addresses.put(address.id, address);
        return reply("code", "1", "message", "添加成功");
    }

    /** Fields that are not sent stay as they are (the list's "设为默认" sends only id, uid, moren). */
    private synchronized Object addressEdit(PortalServer.Request request) {
        Address address = addresses.get(request.get("id"));
        if (address == null || !address.uid.equals(request.get("uid"))) {
            return reply("code", "0", "message", "地址不存在");
        }
        fillAddress(address, request);
        return reply("code", "1", "message", "修改成功");
    }

    private void fillAddress(Address address, PortalServer.Request request) {
        address.consignee = sent(request, "consignee", address.consignee);
        address.mobile = sent(request, "mobile", address.mobile);
        address.province = sent(request, "province", address.province);
        address.city = sent(request, "city", address.city);
        address.uaddress = sent(request, "uaddress", address.uaddress);
        if ("1".equals(request.get("moren"))) {
            for (Address other : addresses.values()) {
                if (other.uid.equals(address.uid)) {
                    other.moren = "0";
                }
            }
            address.moren = "1";
        } else if ("0".equals(request.get("moren"))) {
            address.moren = "0";
        }
    }

    /** The value sent for this field, else the current one (never null). */
    private static String sent(PortalServer.Request request, String key, String current) {
        return request.params.containsKey(key) ? request.get(key) : current == null ? "" : current;
    }

    private synchronized Object addressDel(PortalServer.Request request) {
        Address address = addresses.get(request.get("id"));
        if (address == null || !address.uid.equals(request.get("uid"))) {
            return reply("code", "0", "message", "地址不存在");
        }
        addresses.remove(address.id);
        return reply("code", "1", "message", "删除成功");
    }

    // ---- contact details and update check

    /** The stand-in's own contact details; weixin is the path of the WeChat QR image on the site. */
    private Object contact(PortalServer.Request request) {
        return reply("code", "1", "data", reply("email", "service@gameportal.example", "phone", "4000000000",
                "weixin", "/uploads/weixin_qr.png", "qq", "10000", "company", "游戏门户示例公司",
                "logo_b", SITE + "/uploads/logo_b.png", "domainkey", "www.gameportal.example", "add", "示例市示例路1号"));
    }

    private synchronized Object isUpdate(PortalServer.Request request) {
        return reply("code", "1", "version", currentVersion, "url", UPDATE_URL);
    }

    // ---- helpers

    private User newUser(String userName, String password) {
        User user = new User();
        user.uid = String.valueOf(nextUid++);
        user.userName = userName;
        user.password = password;
        users.put(user.uid, user);
        return user;
    }

    private User byMobile(String mobile) {
        for (User user : users.values()) {
            if (!mobile.isEmpty() && user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    private User byUserName(String userName) {
        for (User user : users.values()) {
            if (!userName.isEmpty() && user.userName.equals(userName)) {
                return user;
            }
        }
        return null;
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /** Sends a new code (printed here, as there is no SMS gateway) and returns its session id, or null past the day's quota. */
    private String sendCode(String phone) {
        String key = phone + "|" + LocalDate.now();
        int sends = sendsToday.getOrDefault(key, 0);
        if (sends >= SENDS_PER_DAY) {
            return null;
        }
        sendsToday.put(key, sends + 1);
        String code = String.format("%06d", random.nextInt(1000000));
        String session = UUID.randomUUID().toString().replace("-", "");
        sms.put(phone, new Sms(code, session));
        System.out.println("SMS to " + phone + ": " + code);
        return session;
    }

    /** The request's code and sessionid are the last ones sent to this phone. */
    private boolean codeMatches(PortalServer.Request request, String phone) {
        Sms sent = sms.get(phone);
        return sent != null && sent.code.equals(request.get("code")) && sent.session.equals(request.get("sessionid"));
    }
}
