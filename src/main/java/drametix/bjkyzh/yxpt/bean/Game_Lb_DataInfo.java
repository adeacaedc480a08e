/*
 * Holds one gift pack's detail as plain String fields with getters and setters and no checks, so
 * every field reads null until set.
 */
package drametix.bjkyzh.yxpt.bean;

public class Game_Lb_DataInfo {
    private String gid;
    private String gname;
    private String cardname;
    private String icon;
    private String type;
    private String cate;
    /**
     * num is text, not a number; comparing or counting with it needs parsing first, and a null
     * value must be handled.
     */
    private String num;
    /**
     * time is kept as text, with no date parsing here.
     */
    private String time;
    /**
     * content, tiaojian and meth are free text with no length or format rule in this class.
     */
    private String content;
    private String tiaojian;
    private String meth;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTiaojian() {
        return tiaojian;
    }

    public void setTiaojian(String tiaojian) {
        this.tiaojian = tiaojian;
    }

    public String getMeth() {
        return meth;
    }

    public void setMeth(String meth) {
        this.meth = meth;
    }
}
