/*
 * Reports whether a download for a URL is already recorded in OkGo's download database.
 */
package drametix.bjkyzh.yxpt.download;

import java.util.List;

import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.OkDownload;

public class DownloadTaskChecker {
    /**
     * True when any stored task's tag equals url; an empty list gives false.
     */
    public boolean isTaskExisting(String url) {


        // restore builds tasks from every stored progress record, so downloads saved in earlier
        // runs count too.
        List<DownloadTask> tasklist = OkDownload.restore(com.lzy.okgo.db.DownloadManager.getInstance().getAll());
        boolean found= false;
        if (!tasklist.isEmpty()) {
            for (int i = 0; i < tasklist.size(); i++) {
             found=  url.equals( tasklist.get(i).progress.tag);
                if (found) {
                    break;
                }
            }
        }
        return found;

    }


}
