/*
 * Carries one recommended-game entry from the home response's tuijian array. New_HomeModule builds
 * it through JsonUtil.toList with a Gson TypeToken, then stores it in Home_JsonRootBean's tuijian
 * list. All thirty-nine fields are Strings, each with a plain getter and setter and no other
 * logic, so values that look numeric or like flags stay as text. Nothing is validated, defaulted
 * or derived here, so an instance is only as complete as the data that filled it.
 */
package drametix.bjkyzh.yxpt.new_home.entity;

/**
 * No constructor is declared, so the default no-argument one applies and every field starts as
 * null until a setter or the deserializer fills it.
 */
public class Tuijian {
    /**
     * id is text, so comparing two entries' ids needs equals rather than ==.
     */
    private String id;
    private String name;
    private String type;
    private String version;
    private String point;
    private String size;
    private String fword;
    private String aurl;
    private String ios;
    private String ios_plist;
    private String icon;
    private String data;
    private String imgs;
    /**
     * sort, hot, number and size are all text. Ordering or arithmetic on them needs parsing first,
     * because string order puts "10" before "9".
     */
    private String sort;
    private String jx;
    private String bw;
    private String summary;
    private String content;
    private String hot;
    private String number;
    private String image1;
    private String image2;
    private String system;
    private String bgimg;
    private String appid;
    private String app_name;
    private String ios_name;
    private String login_key;
    private String pay_key;
    private String callback_url;
    private String open_id;
    private String status;
    private String fenbao;
    private String open_status;
    private String pinyin;
    private String down_status;
    private String time;
    private String h5share_con;
    private String h5share_bgimg;

    /**
     * Getters return the stored reference as is, so an unset field reads back as null, not as
     * empty text.
     */
    public String getApp_name() {
        return app_name;
    }

    public String getAppid() {
        return appid;
    }

    public String getAurl() {
        return aurl;
    }

    public String getBgimg() {
        return bgimg;
    }

    public String getBw() {
        return bw;
    }

    public String getCallback_url() {
        return callback_url;
    }

    public String getContent() {
        return content;
    }

    public String getData() {
        return data;
    }

    public String getDown_status() {
        return down_status;
    }

    public String getFenbao() {
        return fenbao;
    }

    public String getFword() {
        return fword;
    }

    public String getH5share_bgimg() {
        return h5share_bgimg;
    }

    public String getH5share_con() {
        return h5share_con;
    }

    public String getHot() {
        return hot;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImgs() {
        return imgs;
    }

    public String getIos() {
        return ios;
    }

    public String getIos_name() {
        return ios_name;
    }

    public String getIos_plist() {
        return ios_plist;
    }

    public String getJx() {
        return jx;
    }

    public String getLogin_key() {
        return login_key;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getOpen_status() {
        return open_status;
    }

    public String getPay_key() {
        return pay_key;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPoint() {
        return point;
    }

    public String getSize() {
        return size;
    }

    public String getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getSystem() {
        return system;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Setters accept null or any text and store it unchanged, with no trimming or checks.
     */
    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAurl(String aurl) {
        this.aurl = aurl;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    public void setBw(String bw) {
        this.bw = bw;
    }

    public void setCallback_url(String callback_url) {
        this.callback_url = callback_url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDown_status(String down_status) {
        this.down_status = down_status;
    }

    public void setFenbao(String fenbao) {
        this.fenbao = fenbao;
    }

    public void setFword(String fword) {
        this.fword = fword;
    }

    public void setH5share_bgimg(String h5share_bgimg) {
        this.h5share_bgimg = h5share_bgimg;
    }

    public void setH5share_con(String h5share_con) {
        this.h5share_con = h5share_con;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public void setIos_name(String ios_name) {
        this.ios_name = ios_name;
    }

    public void setIos_plist(String ios_plist) {
        this.ios_plist = ios_plist;
    }

    public void setJx(String jx) {
        this.jx = jx;
    }

    public void setLogin_key(String login_key) {
        this.login_key = login_key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setOpen_status(String open_status) {
        this.open_status = open_status;
    }

    public void setPay_key(String pay_key) {
        this.pay_key = pay_key;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Builds the text by concatenation, so a null field prints as the word null. That looks the
     * same as a field holding the text null.
     */
    @Override
    public String toString() {
        // Output order differs from field order: time comes right after size and, unlike the other
        // fields, has no quotes around it.
        return "Tuijian{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", version='" + version + '\'' +
                ", point='" + point + '\'' +
                ", size='" + size + '\'' +
                ", time=" + time +
                ", fword='" + fword + '\'' +
                ", aurl='" + aurl + '\'' +
                ", ios='" + ios + '\'' +
                ", ios_plist='" + ios_plist + '\'' +
                ", icon='" + icon + '\'' +
                ", data='" + data + '\'' +
                ", imgs='" + imgs + '\'' +
                ", sort='" + sort + '\'' +
                ", jx='" + jx + '\'' +
                ", bw='" + bw + '\'' +
                ", summary='" + summary + '\'' +
                ", content='" + content + '\'' +
                ", hot='" + hot + '\'' +
                ", number='" + number + '\'' +
                ", image1='" + image1 + '\'' +
                ", image2='" + image2 + '\'' +
                ", system='" + system + '\'' +
                ", bgimg='" + bgimg + '\'' +
                ", appid='" + appid + '\'' +
                ", app_name='" + app_name + '\'' +
                ", ios_name='" + ios_name + '\'' +
                ", login_key='" + login_key + '\'' +
                ", pay_key='" + pay_key + '\'' +
                ", callback_url='" + callback_url + '\'' +
                ", open_id='" + open_id + '\'' +
                ", status='" + status + '\'' +
                ", fenbao='" + fenbao + '\'' +
                ", open_status='" + open_status + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", down_status='" + down_status + '\'' +
                ", h5share_con='" + h5share_con + '\'' +
                ", h5share_bgimg='" + h5share_bgimg + '\'' +
                '}';
    }
}
