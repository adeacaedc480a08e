package drametix.bjkyzh.yxpt.download;

import java.util.List;

import c.e.b.a.j;
import c.e.b.c_2;

public class DownloadTaskChecker {
    /**
     * True when any stored task's w equals url; an empty list gives false.
     */
    public boolean isTaskExisting(String url) {


        List<j> tasklist = c_2.a(c.e.a.f.i.k().h());
        boolean b= false;
        if (!tasklist.isEmpty()) {
            for (int i = 0; i < tasklist.size(); i++) {
             b=  url.equals( tasklist.get(i).b.w);
                if (b) {
                    break;
                }
            }
        }
        return b;

    }


}
