/*
 * Bean for one response holding three lists: top entries, lunbo items and fenlei entries. Top
 * carries id, name and image; Fenlei extends Top, adding xinzeng and a list of SubFenlei, which
 * hold only id and name. Getters hand back the stored list itself, so changes made through a
 * returned list show in this object.
 */
package drametix.bjkyzh.yxpt.bean;

import java.util.List;

public class Sort {
    private List<Top> top;
    private List<LunBoInfo> lunbo;
    private List<Fenlei> fenlei;

    public List<Top> getTop() {
        return top;
    }

    public void setTop(List<Top> top) {
        this.top = top;
    }

    public List<LunBoInfo> getLunbo() {
        return lunbo;
    }

    public void setLunbo(List<LunBoInfo> lunbo) {
        this.lunbo = lunbo;
    }

    public List<Fenlei> getFenlei() {
        return fenlei;
    }

    public void setFenlei(List<Fenlei> fenlei) {
        this.fenlei = fenlei;
    }

    /**
     * Also the base of Fenlei, so a field added or changed here changes every fenlei entry too.
     */
    public static class Top {
        private String id;
        private String name;
        private String image;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /** A category: a top entry with its "new" mark and its sub-categories. */
    public static class Fenlei extends Top {
        private String xinzeng;
        /**
         * Nested list, null until set, like every list field in this file.
         */
        private List<SubFenlei> list;

        public String getXinzeng() {
            return xinzeng;
        }

        public void setXinzeng(String xinzeng) {
            this.xinzeng = xinzeng;
        }

        public List<SubFenlei> getList() {
            return list;
        }

        public void setList(List<SubFenlei> list) {
            this.list = list;
        }
    }

    /**
     * Does not extend Top, so a sub-entry has no image field, unlike its parent Fenlei.
     */
    public static class SubFenlei {
        private String id;
        private String name;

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
    }
}
