/*
 * One claimed gift as GiftAdapter lists it: the icon address, the game and pack names it joins
 * with "-", and the code shown as selectable text.
 */
package drametix.bjkyzh.yxpt.bean;

public class MyGiftData {
    private String gid;
    private String gname;
    private String cardname;
    private String icon;
    /**
     * The claimed code, the value the user copies from the row.
     */
    private String key;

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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
