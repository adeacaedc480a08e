/*
 * One pack in a gift-tab section row. GameLBAdapter shows gname under an icon loaded from icon and
 * opens the pack page with id as the "id" extra.
 */
package drametix.bjkyzh.yxpt.bean;

public class GiftHorizontal {
    private String id;
    private String gname;
    private String icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
