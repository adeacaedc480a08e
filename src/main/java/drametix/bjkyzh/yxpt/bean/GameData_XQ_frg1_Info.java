/*
 * Holds one game's detail fields as plain values: every field is a String except shoucang, an int,
 * and imgs, a list of strings.
 */
package drametix.bjkyzh.yxpt.bean;

import java.util.List;

public class GameData_XQ_frg1_Info {
    private String name;
    private String icon;
    private String aurl;
    private String type;
    private String summary;
    /**
     * size and number are kept as text, so any arithmetic needs parsing first.
     */
    private String size;
    private String number;
    private String fanli;
    /**
     * An int, so it reads 0 when never set, unlike the String fields, which read null.
     */
    private int shoucang;
    private String shoucang_id;
    /**
     * content and imgs have getters but no setters, so only code that writes the fields directly
     * can fill them.
     */
    private String content;
    /**
     * Null, not empty, when never filled.
     */
    private List<String> imgs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAurl() {
        return aurl;
    }

    public void setAurl(String aurl) {
        this.aurl = aurl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFanli() {
        return fanli;
    }

    public void setFanli(String fanli) {
        this.fanli = fanli;
    }

    public int getShoucang() {
        return shoucang;
    }

    public void setShoucang(int shoucang) {
        this.shoucang = shoucang;
    }

    public String getShoucang_id() {
        return shoucang_id;
    }

    public void setShoucang_id(String shoucang_id) {
        this.shoucang_id = shoucang_id;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
