/*
 * Holds one topic entry for a game: its gid, title, icon and summary. All four are plain strings
 * whose setters store values unchecked and whose getters return them unchanged.
 */
package drametix.bjkyzh.yxpt.new_home.entity;

public class Zhuanti {
    private String gid;
    private String title;
    private String icon;
    private String summary;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
