/*
 * The user shown in the mall header. ScoreProductAdapter treats user_id "0" as a guest and then
 * shows none of pet_name, points or face.
 */
package drametix.bjkyzh.yxpt.bean;

public class ScoreMarketUser {
    private String user_id;
    private String pet_name;
    private String face;
    /**
     * Text, shown as is after "我的积分：".
     */
    private String points;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPet_name() {
        return pet_name;
    }

    public void setPet_name(String pet_name) {
        this.pet_name = pet_name;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
