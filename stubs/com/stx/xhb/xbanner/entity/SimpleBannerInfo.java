// Stand-in for the XBanner library's class com.stx.xhb.xbanner.entity.SimpleBannerInfo, which no registry serves.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
