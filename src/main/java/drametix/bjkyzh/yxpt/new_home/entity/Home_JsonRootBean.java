/*
 * Holds one parsed home-page response as five lists, each filled from its own section of the
 * server's data object. New_HomeModule creates one instance per successful response and sets all
 * five through the setters. Until then every list is null. The integer constants number section
 * kinds from 1 to 7 and are read by callers rather than by this class.
 */
package drametix.bjkyzh.yxpt.new_home.entity;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;
import drametix.bjkyzh.yxpt.bean.LunBoInfo;

public class Home_JsonRootBean {
    public static final int home_lb_type = 1;           //轮播类型
    public static final int home_button_type = 2;       //首页按钮
    public static final int home_tt_type = 3;           //头条类型
    public static final int home_zttj_type = 4;          //专题推荐类型
    public static final int home_tjgame_type = 5;       //推荐游戏类型
    public static final int home_itemTitle_type = 6;    //游戏标题区域
    public static final int home_gameItem_type = 7;     //游戏资讯模块类型

    private List<LunBoInfo> lunbo;
    private List<News> news;
    private List<Tuijian> tuijian;
    private List<Zhuanti> zhuanti;
    /**
     * Games from the nested game array. New_HomeModule sets this to an empty list, not null, when
     * the server sends list as the text null.
     */
    private List<Home_ZX_Info> list;

    public List<Home_ZX_Info> getList() {
        return list;
    }

    public List<LunBoInfo> getLunbo() {
        return lunbo;
    }

    public List<News> getNews() {
        return news;
    }

    public List<Tuijian> getTuijian() {
        return tuijian;
    }

    public List<Zhuanti> getZhuanti() {
        return zhuanti;
    }

    public void setList(List<Home_ZX_Info> list) {
        this.list = list;
    }

    public void setLunbo(List<LunBoInfo> lunbo) {
        this.lunbo = lunbo;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    public void setTuijian(List<Tuijian> tuijian) {
        this.tuijian = tuijian;
    }

    public void setZhuanti(List<Zhuanti> zhuanti) {
        this.zhuanti = zhuanti;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, so an unset list shows as null.
        return "Home_JsonRootBean{" +
                "lunbo=" + lunbo +
                ", news=" + news +
                ", tuijian=" + tuijian +
                ", zhuanti=" + zhuanti +
                ", list=" + list +
                '}';
    }
}
