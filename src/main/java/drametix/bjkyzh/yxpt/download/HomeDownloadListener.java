/*
 * Receives download events for one tagged task and passes only progress updates to a home list
 * item holder; start, error, remove and finish are only logged. A holder can be reused for another
 * row, so each update is checked against the holder's current tag before it is drawn.
 */
package drametix.bjkyzh.yxpt.download;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

import drametix.bjkyzh.yxpt.new_home.APP_Home_Holder.Home_ListItem_Holder;

// Download callbacks; progress is pushed to the list item only while it is still bound to this tag.
public class HomeDownloadListener extends DownloadListener {

    private Home_ListItem_Holder holder;
    private int position;


    /**
     * The tag goes to the superclass, which keeps it as the tag field that onProgress compares.
     */
    public HomeDownloadListener(Object tag, Home_ListItem_Holder holder, int position) {
        super(tag);
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onError(Progress progress) {
        Log.e("flag","onError: ");
    }

    @Override
    public void onProgress(Progress progress) {
        Log.e("flag","onProgress: "+progress.status);
        // The holder may have been rebound to a different download while this one runs, so
        // refreshing only on a matching tag keeps another task's progress off that row.
        if (tag.equals(holder.getTag()))
            holder.refresh(progress);
    }

    @Override
    public void onRemove(Progress progress) {
        Log.e("flag","onRemove: ");
    }

    @Override
    public void onStart(Progress progress) {
        Log.e("flag","onStart: ");
    }

    @Override
    public void onFinish(File file, Progress progress) {
        Log.e("flag","onFinish: ");
    }
}
