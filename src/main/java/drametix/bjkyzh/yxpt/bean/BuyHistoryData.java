/*
 * Holds one order's data as a flat set of String fields, covering goods, amounts, payment,
 * shipping, timestamps and contact and delivery details. Each field has a getter and a setter that
 * store and return the reference unchanged without checks, so every value is null until it is set.
 * The getters keep the underscore, as in getAdd_time, so their JavaBeans property names match the
 * field names exactly.
 */
package drametix.bjkyzh.yxpt.bean;

public class BuyHistoryData {
    /**
     * This and the other timestamps (confirm_time, pay_time and shipping_time) are kept as text;
     * nothing here fixes their format or converts them to a time type.
     */
    private String add_time ;
    private String address ;
    private String best_time ;
    private String city ;
    private String confirm_time ;
    private String consignee ;
    private String country ;
    /**
     * discount, order_amount and tax are strings, so arithmetic needs a parse first;
     * Double.parseDouble or new BigDecimal on an empty or null value throws an exception instead
     * of returning zero.
     */
    private String discount ;
    private String email ;
    private String goods_id ;
    private String goods_name ;
    /**
     * A count held as text; "2" must be parsed into an int before any arithmetic.
     */
    private String goods_num ;
    private String image ;
    private String mobile ;
    private String order_amount ;
    private String order_id ;
    private String order_sn ;
    /**
     * order_status, pay_status and shipping_status are free strings; no set of allowed values is
     * defined or enforced here.
     */
    private String order_status ;
    private String parent_id ;
    /**
     * pay_id and pay_name are set independently, so nothing keeps the two consistent with each
     * other.
     */
    private String pay_id ;
    private String pay_name ;
    private String pay_status ;
    private String pay_time ;
    private String province ;
    private String shipping_status ;
    private String shipping_time ;
    private String tax ;
    private String tel ;
    private String to_buyer ;
    private String user_id ;
    private String zipcode ;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBest_time() {
        return best_time;
    }

    public void setBest_time(String best_time) {
        this.best_time = best_time;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getOrder_id() {
        return order_id;
    }

    /**
     * Independent of order_sn; setting one leaves the other unchanged.
     */
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getPay_id() {
        return pay_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getShipping_status() {
        return shipping_status;
    }

    public void setShipping_status(String shipping_status) {
        this.shipping_status = shipping_status;
    }

    public String getShipping_time() {
        return shipping_time;
    }

    public void setShipping_time(String shipping_time) {
        this.shipping_time = shipping_time;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTo_buyer() {
        return to_buyer;
    }

    public void setTo_buyer(String to_buyer) {
        this.to_buyer = to_buyer;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Postal codes stay strings, which keeps leading zeros such as those in "012345" that an
     * integer field would drop.
     */
    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
