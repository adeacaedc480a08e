/*
 * One pack of the gift tab's paged list. It is given to LB_ItemAdapter, and
 * GameLBGridViewXQAdapter shows its icon and gname.
 */
package drametix.bjkyzh.yxpt.bean;

public class GiftVertical {
    /**
     * id and gid are two separate identifier fields; setting one does not set the other.
     */
    private String id;
    private String gid;
    private String gname;
    private String icon;
    private String type;
    private String cate;
    /**
     * num is kept as text; no count parsing happens in this class.
     */
    private String num;
    /**
     * Reads null until set, like every field here.
     */
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
