/*
 * Plain bean for one server entry: three String fields (server_name, create_time, time) and an int
 * color_type, each with a getter and setter and no checks on the values.
 */
package drametix.bjkyzh.yxpt.bean;

public class Servers {
    private String server_name;
    private String create_time;
    private String time;
    /**
     * An int, so it reads 0 until set, unlike the String fields here, which read null.
     */
    private int color_type;

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getColor_type() {
        return color_type;
    }

    public void setColor_type(int color_type) {
        this.color_type = color_type;
    }
}
