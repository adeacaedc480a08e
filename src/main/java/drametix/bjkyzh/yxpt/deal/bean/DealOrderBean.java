/*
 * Plain bean for one listing row: id, name, introduction, gname, money and images as in
 * DealProduct, plus icon, shop_ok and status. All nine fields are Strings with bare accessors and
 * are null until set.
 */
package drametix.bjkyzh.yxpt.deal.bean;

public class DealOrderBean {
    private String id;
    private String name;
    private String introduction;
    private String gname;
    private String icon;
    private String images;
    /**
     * Money is text here, so any prefix or parsing is left to whoever displays it.
     */
    private String money;
    /**
     * Text like the rest; compare shop_ok and status with equals, since == on Strings tests
     * identity.
     */
    private String shop_ok;
    private String status;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getShop_ok() {
        return shop_ok;
    }

    public void setShop_ok(String shop_ok) {
        this.shop_ok = shop_ok;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
