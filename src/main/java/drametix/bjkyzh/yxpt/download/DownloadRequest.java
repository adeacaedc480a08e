/*
 * Serializable download metadata stored as a task's extra1. Each new instance draws a random
 * priority from 0 to 99.
 */
package drametix.bjkyzh.yxpt.download;

import java.io.Serializable;
import java.util.Random;

public class DownloadRequest implements Serializable {
    private static final long serialVersionUID = 2072893447591548402L;
    public String name;
    public String iconUrl;
    public String remark;
    public int priority;

    public DownloadRequest() {
        priority = new Random().nextInt(100);
    }
}
