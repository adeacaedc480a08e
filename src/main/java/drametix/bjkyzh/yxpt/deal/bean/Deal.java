/*
 * Trade-centre reply: the product list plus buy, selling and soldout counts. The counts are
 * Strings, which DealAdapter passes straight to setText; an int there would be taken as a resource
 * id.
 */
package drametix.bjkyzh.yxpt.deal.bean;

import java.util.List;

public class Deal {
    private List<DealProduct> lists;
    private String buy;
    private String selling;
    private String soldout;

    public List<DealProduct> getLists() {
        return lists;
    }

    public void setLists(List<DealProduct> lists) {
        this.lists = lists;
    }

    public String getBuy() {
        return buy;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public String getSelling() {
        return selling;
    }

    public void setSelling(String selling) {
        this.selling = selling;
    }

    public String getSoldout() {
        return soldout;
    }

    public void setSoldout(String soldout) {
        this.soldout = soldout;
    }
}
