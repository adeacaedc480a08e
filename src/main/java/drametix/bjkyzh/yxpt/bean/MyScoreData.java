/*
 * One points record: an amount kept as text and a type name, both null until set.
 */
package drametix.bjkyzh.yxpt.bean;

public class MyScoreData {
    private String points;
    private String type_name;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
