package drametix.bjkyzh.yxpt.download;

import c.e.a.j.f_2;
import c.e.b.a.a_2;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import java.io.File;

/**
 * Forwards progress to DownloadViewHolder.updateProgress. The start, finish and remove callbacks
 * do nothing.
 */
public class ButtonDownloadCallback extends a_2 {
    public ButtonDownloadCallback(Object tag, DownloadViewHolder viewHolder, AnimDownloadProgressButton b) {
        super(tag);
        this.viewHolder = viewHolder;
        button = b;
    }

    public DownloadViewHolder viewHolder;
    public AnimDownloadProgressButton button;

    @Override
    public void a(f_2 progress) {

    }


    @Override
    public void c(f_2 progress) {

        // c only updates while the inherited field a is non-null; b always updates.
        if (a != null) {
            viewHolder.updateProgress(progress,button);
        }


    }


    @Override
    public void b(f_2 progress) {
        viewHolder.updateProgress(progress,button);


    }


    @Override
    public void a(File file, f_2 progress) {

    }

    @Override
    public void d(f_2 progress) {

    }


}
