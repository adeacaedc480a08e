/*
 * Download listener that pushes progress and error events into a list row's progress button
 * through DownloadViewHolder.updateProgress, which chooses the text from the status. The holder
 * and button come from the constructor and are held as public fields. Start, finish and remove
 * events change nothing.
 */
package drametix.bjkyzh.yxpt.download;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import java.io.File;

public class ButtonDownloadCallback extends DownloadListener {
    public ButtonDownloadCallback(Object tag, DownloadViewHolder viewHolder, AnimDownloadProgressButton button) {
        super(tag);
        this.viewHolder = viewHolder;
        this.button = button;
    }

    public DownloadViewHolder viewHolder;
    public AnimDownloadProgressButton button;

    @Override
    public void onStart(Progress progress) {

    }


    @Override
    public void onProgress(Progress progress) {

        // onProgress only updates while the inherited tag is non-null; onError always updates.
        if (tag != null) {
            viewHolder.updateProgress(progress,button);
        }


    }


    @Override
    public void onError(Progress progress) {
        // Errors are forwarded whatever the tag, so the row switches to 下载出错.
        viewHolder.updateProgress(progress,button);


    }


    @Override
    public void onFinish(File file, Progress progress) {

    }

    @Override
    public void onRemove(Progress progress) {

    }


}
