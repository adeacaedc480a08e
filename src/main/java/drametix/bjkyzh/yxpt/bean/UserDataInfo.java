/*
 * Plain bean for one user's profile: thirteen String fields, from user_id and user_name through
 * contact, location and account details, each with a bare getter and setter. Nothing here
 * validates or converts a value, so the format of birthday, gender or mobile is whatever was
 * stored, and any field may be null.
 */
package drametix.bjkyzh.yxpt.bean;

public class UserDataInfo {
    private String user_id;
    private String user_name;
    private String pet_name;
    private String mobile;
    private String face;
    private String gender;
    /**
     * Stored as given; this class fixes no date format and does no parsing.
     */
    private String birthday;
    private String province;
    private String city;
    private String idcard_verify;
    /**
     * Separate from user_name and pet_name; each of the three is set on its own and none is
     * derived from another.
     */
    private String name;
    /**
     * Text, not a number: parse before comparing or adding, since "10" sorts before "9" as a
     * String.
     */
    private String points;
    private String vipmax;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPet_name() {
        return pet_name;
    }

    public void setPet_name(String pet_name) {
        this.pet_name = pet_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIdcard_verify() {
        return idcard_verify;
    }

    public void setIdcard_verify(String idcard_verify) {
        this.idcard_verify = idcard_verify;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getVipmax() {
        return vipmax;
    }

    public void setVipmax(String vipmax) {
        this.vipmax = vipmax;
    }
}
