/*
 * Plain bean for one item in a listing: nine String fields (id, name, icon, aurl, type, content,
 * size, number, point), each with a getter and setter. Every field is a String, so values such as
 * size, number and point need parsing before any arithmetic, and each reads null until its setter
 * runs.
 */
package drametix.bjkyzh.yxpt.bean;

public class SortItem {
    private String id;
    private String name;
    private String icon;
    private String aurl;
    /**
     * Kept as text; compare it with equals, since == on Strings checks identity, not content.
     */
    private String type;
    private String content;
    private String size;
    private String number;
    private String point;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
