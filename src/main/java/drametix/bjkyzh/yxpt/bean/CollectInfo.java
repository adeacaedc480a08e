/*
 * Describes the item held by CollectList.info as a wide set of String fields, with one getter and
 * setter per field. Every value is stored as text and returned unchanged, including
 * numeric-looking ones such as size, hot, point and version. Each value is null until set, and no
 * method parses, validates or copies anything. Because the class only holds state, callers can
 * fill and read its fields in any order.
 */
package drametix.bjkyzh.yxpt.bean;

public class CollectInfo {

    private String number;
    private String size;
    private String jx;
    private String content;
    private String bgimg;
    private String type;
    private String fword;
    private String sort;

    private String summary;
    private String callback_url;
    private String data;
    private String name;
    private String status;
    /**
     * pay_key and login_key are plain fields like the rest, and any caller can read and write them
     * through their accessors.
     */
    private String pay_key;
    private String app_name;
    /**
     * imgs is a single String stored beside image1 and image2; nothing here splits it into several
     * values.
     */
    private String image2;
    private String appid;
    private String icon;
    private String hot;
    /**
     * h5share_bgimg, h5share_con and h5share_icon are independent strings; setting one does not
     * fill or clear the others.
     */
    private String h5share_bgimg;
    /**
     * Version text compares lexically: "1.10".compareTo("1.9") is negative, so numeric ordering
     * needs each part parsed first.
     */
    private String version;
    private String h5share_con;
    private String h5share_icon;
    private String id;
    private String system;
    private String login_key;
    private String aurl;
    private String pinyin;
    private String image1;
    private String open_id;
    private String fcbl;
    private String imgs;
    private String bw;
    private String fenbao;
    private String time;
    private String ios;
    /**
     * Separate from status; the two fields are set and read independently.
     */
    private String open_status;
    private String point;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getJx() {
        return jx;
    }

    public void setJx(String jx) {
        this.jx = jx;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBgimg() {
        return bgimg;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFword() {
        return fword;
    }

    public void setFword(String fword) {
        this.fword = fword;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCallback_url() {
        return callback_url;
    }

    public void setCallback_url(String callback_url) {
        this.callback_url = callback_url;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPay_key() {
        return pay_key;
    }

    public void setPay_key(String pay_key) {
        this.pay_key = pay_key;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getH5share_bgimg() {
        return h5share_bgimg;
    }

    public void setH5share_bgimg(String h5share_bgimg) {
        this.h5share_bgimg = h5share_bgimg;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getH5share_con() {
        return h5share_con;
    }

    public void setH5share_con(String h5share_con) {
        this.h5share_con = h5share_con;
    }

    public String getH5share_icon() {
        return h5share_icon;
    }

    public void setH5share_icon(String h5share_icon) {
        this.h5share_icon = h5share_icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getLogin_key() {
        return login_key;
    }

    public void setLogin_key(String login_key) {
        this.login_key = login_key;
    }

    public String getAurl() {
        return aurl;
    }

    public void setAurl(String aurl) {
        this.aurl = aurl;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getFcbl() {
        return fcbl;
    }

    public void setFcbl(String fcbl) {
        this.fcbl = fcbl;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getBw() {
        return bw;
    }

    public void setBw(String bw) {
        this.bw = bw;
    }

    public String getFenbao() {
        return fenbao;
    }

    public void setFenbao(String fenbao) {
        this.fenbao = fenbao;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIos() {
        return ios;
    }

    /**
     * ios and system are separate strings; nothing here derives one from the other.
     */
    public void setIos(String ios) {
        this.ios = ios;
    }

    public String getOpen_status() {
        return open_status;
    }

    public void setOpen_status(String open_status) {
        this.open_status = open_status;
    }

    public String getPoint() {
        return point;
    }

    /**
     * Like hot and number, point is text; Integer.parseInt on it throws NumberFormatException for
     * an empty string or a decimal such as "1.5".
     */
    public void setPoint(String point) {
        this.point = point;
    }
}
