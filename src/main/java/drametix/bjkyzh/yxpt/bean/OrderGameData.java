/*
 * One game order: the same oid, money, time and status as OrderPtbData plus the game's name, all
 * kept as text.
 */
package drametix.bjkyzh.yxpt.bean;

public class OrderGameData {
    private String oid;
    private String gname;
    private String money;
    private String time;
    /**
     * OrderPtbAdapter.row treats only "1" as paid; any other value, null included, shows as
     * unpaid.
     */
    private String status;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
