/*
 * One listing as DealInfoCallback and DealAdapter use it: six String fields. fastjson fills it
 * through the setters, so the JSON keys id, name, introduction, gname, money and images map onto
 * these fields, and a missing key leaves null.
 */
package drametix.bjkyzh.yxpt.deal.bean;

public class DealProduct {
    private String id;
    private String name;
    private String introduction;
    private String gname;
    /**
     * Shown with a ￥ prefix by both the detail screen and the list rows.
     */
    private String money;
    private String images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
