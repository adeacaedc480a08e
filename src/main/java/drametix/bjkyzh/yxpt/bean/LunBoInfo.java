/*
 * Banner item for XBanner: besides its four String fields, it reports image as the value the
 * banner loads.
 */
package drametix.bjkyzh.yxpt.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class LunBoInfo extends SimpleBannerInfo {
    private String gid;
    private String name;
    private String image;
    private String aurl;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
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

    public String getAurl() {
        return aurl;
    }

    public void setAurl(String aurl) {
        this.aurl = aurl;
    }

    /**
     * Returns image itself, so a null image hands the banner null.
     */
    @Override
    public Object getXBannerUrl() {
        return image;
    }
}
