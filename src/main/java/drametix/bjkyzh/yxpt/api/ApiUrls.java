/*
 * Collects the app's server endpoints and shared constants in one place. Most URLs are siteHost
 * followed by a query string whose ct and ac parameters select the server action. Many URLs end
 * with an open parameter such as uid=, gid=, id=, phone= or keyword=, and the caller appends the
 * value. The final String fields are compile-time constants and are inlined into the classes that
 * read them. The non-final fields are set when the class loads, and any class can reassign them.
 */
package drametix.bjkyzh.yxpt.api;

import android.annotation.SuppressLint;

public class ApiUrls
{
    public static final String ipHost = "203.0.113.10";

    /**
     * Has no trailing slash, so each suffix below starts with /?; for example siteHost +
     * "/?ct=azindex" gives the site root with the query ct=azindex.
     */
    public static final String siteHost = "https://www.gameportal.example";
    
    public static final int pageSize = 21;
    
    /**
     * Absolute path under the private data directory of the package drametix.bjkyzh.yxpt. It keeps
     * its trailing slash because file names are appended straight after it.
     */
    @SuppressLint("SdCardPath")
    public static final String gamesDir = "/data/data/drametix.bjkyzh.yxpt/games/";
    
    public static final String gameKey = "shouyou";
    
    public static final String searchKey = "serch";
    /**
     * This key and the four after it are not final, unlike gameKey and searchKey, so an assignment
     * anywhere changes the value that every later reader sees.
     */
    public static String petNameKey = "pet_name";
    public static String userNameKey = "user_name";
    public static String userIdKey = "user_id";
    public static String phoneNumKey = "phoneNum";
    public static String subKey = "sub";
    /**
     * Uses a literal host instead of siteHost, so changing siteHost does not move this URL; the
     * same holds for shouyouNewFenlei, shouyouNewFenleiGame and searchList further down.
     */
    public static final String tradeMyOrder = "https://www.gameportal.example/?ct=aztrade&ac=myorder";

    /**
     * siteHost is a constant variable, so this concatenation is folded at compile time and does
     * not depend on the order in which fields are initialized.
     */
    public static final String h5PaySdk = siteHost + "/?ct=h5apppay&ac=sdk_pay";
    
    // 默认的密码
    public static final String defaultPassword = "YOUR_PASSWORD";
    
    // 首页
    public static final String indexUrl = siteHost + "/?ct=azindex";
    public static final String indexContact = siteHost + "/?ct=azindex&ac=contact";

    /**
     * Not final, so it is computed from siteHost when the class initializes, is not inlined into
     * callers and can be reassigned at runtime.
     */
    public static String lbList = siteHost + "/?ct=azlb";

    /**
     * Ends with uid= and takes the user id straight after it; for example payCoin + "15" yields a
     * URL ending in &ac=coin&uid=15.
     */
    public static String payCoin = siteHost + "/?ct=azpay&ac=coin&uid=";

    // 请求游戏分类
    public static String shouyouSortGame = siteHost + "/?ct=azshouyou&ac=sort_game&p=";

    public static String shouyouBigGame= siteHost + "/?ct=azshouyou&ac=azbiggame&big=1";

    public static String shouyouAzFenlei= siteHost + "/?ct=azshouyou&ac=azfenlei";

    /**
     * This is the fixed part of the URL that buildFenleiGameUrl produces; here only the sid value
     * is left for the caller to append.
     */
    public static String shouyouFenleiGame= siteHost + "/?ct=azshouyou&ac=azfenleigame&sid=";
    //安卓游戏信息
    public static String shouyouSyInfo= siteHost + "/?ct=azshouyou&ac=azsyinfo&gid=";
    //安卓游戏信息
    public static String shouyouSyInfos= siteHost + "/?ct=azshouyou&ac=azsyinfos&gid=";

    // 登录账号
    public static String login = siteHost + "/?ct=azlogin";

    public static String loginUsers = siteHost + "/?ct=azlogin&ac=users&uid=";

    public static String lbInfo = siteHost + "/?ct=azlb&ac=info&id=";
    /**
     * Equals lbGetLbList with &uid= added, so appending a user id yields that same URL plus a uid
     * parameter.
     */
    public static String lbGetLb = siteHost + "/?ct=azlb&ac=get_lb&uid=";
    //安卓新游分类
    public static final String shouyouNewFenlei =  "https://www.gameportal.example/?ct=azshouyou&ac=aznewfenlei";
    //安卓新游分类游戏
    public static final String shouyouNewFenleiGame =  "https://www.gameportal.example/?ct=azshouyou&ac=aznewfenleigame";
    //游戏搜索
    public static final String searchList =  "https://www.gameportal.example/?ct=azsearch&ac=slist&keyword=";

	/* 交易平台 */
    // 首页
    public final static String tradeUrl = siteHost + "/?ct=aztrade";
    // 信息页
    public final static String tradeInfo = siteHost + "/?ct=aztrade&ac=info";
    public final static String tradeSmallSearch = siteHost + "/?ct=aztrade&ac=small_search";
    public static String newUrl = siteHost + "/?ct=aznew";
    // 专题
    public static String topicNews = siteHost + "/?ct=aztopic&ac=news";


    public static String topicInfo = siteHost + "/?ct=aztopic&ac=info&id=";

    public static final String tradeOrder = siteHost + "/?ct=aztrade&ac=order";
    /**
     * This is an instance method although the class holds only static state, so callers need an
     * ApiUrls instance. For sid "7" and num 2 it returns siteHost +
     * "/?ct=azshouyou&ac=azfenleigame&sid=7&p=2&num=10". The num parameter is always 10, sid is
     * inserted without encoding, and a null sid becomes the text null.
     */
    public String buildFenleiGameUrl(String sid, int num){
        return siteHost + "/?ct=azshouyou&ac=azfenleigame&sid=" + sid + "&p=" + num + "&num=10";
    }
    /**
     * Same endpoint as tradeOrder with a fixed type filter; tradeOrderSoldout differs only in the
     * type value.
     */
    public final static String tradeOrderSelling = siteHost + "/?ct=aztrade&ac=order&type=selling";
    public final static String tradeOrderSoldout = siteHost + "/?ct=aztrade&ac=order&type=soldout";

    public static final String tradeOrderGame =
            siteHost + "/?ct=aztrade&ac=ordergame";
    /**
     * An appended name goes into the query exactly as given; nothing here percent-encodes it, so
     * the caller supplies an already-encoded value.
     */
    public static final String lbSearch = siteHost + "/?ct=azlb&ac=search&name=";

    public static final String loginSignedLog = siteHost + "/?ct=azlogin&ac=signed_log";

    // 开服表
    public static final String serversGameServers = siteHost + "/?ct=azservers&ac=game_servers";

    public static final String searchInfo = siteHost + "/?ct=azsearch&ac=sinfo&keyword=";

    // 注册
    public static final String registerPhone =
            siteHost + "/?ct=azregister&phone=";

    // 生成验证码
    public static final String registerCode =
            siteHost + "/?ct=azregister&ac=code&phone=";

    // 用户名注册
    public static final String registerUsername =
            siteHost + "/?ct=azregister&ac=usernamereg";

    public static final String registerRegaz =
            siteHost + "/?ct=azregister&ac=regaz&user_name=";



    //微信登陆
    public static final String wxLogin=siteHost + "/?ct=azwxlogin";

    public static final String updateIsUpdate=siteHost + "/?ct=azupdate&ac=isupdate";

    // 忘记密码
    public static final String loginReCode = siteHost+"/?ct=azlogin&ac=re_code";
    public static final String loginRePasswd = siteHost+"/?ct=azlogin&ac=re_passwd";


    public static final String lbGetLbList = siteHost+"/?ct=azlb&ac=get_lb";

    public static final String mallAddress =
            siteHost+"/?ct=azmall&ac=address";

    public static final String loginEditUser =
            siteHost+"/?ct=azlogin&ac=edit_user";
    /**
     * Carries a fixed do=1 before the open uid=, so only the user id is appended.
     */
    public static final String loginSigned =
            siteHost+"/?ct=azlogin&ac=signed&do=1&uid=";

    public final static String loginMyPoints = siteHost
            + "/?ct=azlogin&ac=mypoints";

    public final static String mallOrders = siteHost + "/?ct=azmall&ac=orders";
    public static final String lbMyLb = siteHost + "/?ct=azlb&ac=mylb";

    public static final String loginPasswdEdit=siteHost + "/?ct=azlogin&ac=passwd_edit";

    public static final String mallGoodsList = siteHost + "/?ct=azmall&ac=goods_list";
    public static final String tradeOrderDel = siteHost + "/?ct=aztrade&ac=order_del";
    public static final String payOrder = siteHost + "/?ct=azpay&ac=order&uid=";
    public static final String payCoinOrder = siteHost + "/?ct=azpay&ac=coin_order&uid=";
    public static final String tradeAddOrder = siteHost + "/?ct=aztrade&ac=add_order";
    public static final String tradePayOrder = siteHost + "/?ct=aztrade&ac=payorder";
    public static final String tradeEditOrder = siteHost + "/?ct=aztrade&ac=edit_order";
    // 请求的礼包
    public static final String lbGameLb = siteHost + "/?ct=azlb&ac=game_lb";
    public static final String loginBindPhone = siteHost + "/?ct=azlogin&ac=bind_phone&phone=";
    public static final String loginBindCode = siteHost + "/?ct=azlogin&ac=bind_code&phone=";
/**
 * Differs from newsInfo below in its ct value and its extra az=1 flag; both end with an open id=
 * parameter.
 */
public static final String newsInfoAz = siteHost+"/?ct=aznews&ac=info&az=1&id=";



    public static final String mallHome = siteHost+"/?ct=azmall";
    public static final String mallGoodsInfo = siteHost+"/?ct=azmall&ac=goods_info";
    public static final String mallGoodsIntro = siteHost+"/?ct=azmall&ac=goods_jieshao&id=";

    public static final String mallGoodsPay = siteHost+"/?ct=azmall&ac=goods_pay";

    public static final String mallAddressAdd = siteHost+"/?ct=azmall&ac=address_add";
    public static final String mallAddressDel = siteHost+"/?ct=azmall&ac=address_del";
    public static final String mallAddressEdit = siteHost+"/?ct=azmall&ac=address_edit";

    public static final String indexKefu =
            siteHost + "/?ct=azindex&ac=kefu";

    public static final String newsUrl = siteHost + "/?ct=aznews";
    public static final String newsInfo =
            siteHost + "/?ct=news&ac=info&id=";

    public static final String shouyouCollect = siteHost + "/?ct=azshouyou&ac=shoucang";
    public static final String shouyouCollectAdd = siteHost + "/?ct=azshouyou&ac=shoucang_add";
    public static final String shouyouCollectDel = siteHost + "/?ct=azshouyou&ac=shoucang_del";

    /**
     * Has a slash at each end, so it fits between a base path and a file name without adding
     * another separator.
     */
    public static final String downloadDir = "/download/";
    //历史数据库
    public static final String historyDb = "lishi.db";
}
