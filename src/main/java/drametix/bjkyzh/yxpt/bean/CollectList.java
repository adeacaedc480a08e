/*
 * Pairs gid, id and uid strings with a nested CollectInfo; the accessors store and return values
 * unchanged.
 */
package drametix.bjkyzh.yxpt.bean;

public class CollectList {

    private String gid;
    private String id;
    private CollectInfo info;
    private String uid;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the same object that was set, so edits made through it change this entry; returns
     * null until setInfo runs.
     */
    public CollectInfo getInfo() {
        return info;
    }

    public void setInfo(CollectInfo info) {
        this.info = info;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
