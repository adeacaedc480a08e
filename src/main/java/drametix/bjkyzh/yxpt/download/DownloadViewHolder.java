/*
 * RecyclerView row holder that keeps a download task reference and a string tag, and renders a
 * Progress into a given AnimDownloadProgressButton. ButtonDownloadCallback calls updateProgress on
 * each progress and error event. The percent formatter is built once in the constructor, so every
 * callback reuses it rather than creating a new one.
 */
package drametix.bjkyzh.yxpt.download;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadTask;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import java.text.NumberFormat;

public class DownloadViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set from outside through setTask. updateProgress takes its Progress as an argument and does
     * not read this field.
     */
    public DownloadTask task;
    private NumberFormat percentFormat;

    public DownloadViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        //百分比格式
        percentFormat = NumberFormat.getPercentInstance();
        //百分比格式，后面不足2位的用0补齐
        percentFormat.setMinimumFractionDigits(2);
    }

    public void setTag(String tag) {
        this.tag = tag;


    }

    public String getTag() {


        return tag;
    }

    public String tag;

    public void setTask(DownloadTask task) {
        this.task = task;
    }

    public void updateProgress(Progress progress, AnimDownloadProgressButton button) {

        // Same mapping as ButtonProgressListener, except status 0 shows "下载" and unlisted values
        // leave the button untouched. The percent text shows 0.5 as 50.00%.
        if (progress.status == Progress.LOADING) {
            // 下载中：显示百分比进度
            button.setProgressText(percentFormat.format(progress.fraction), progress.fraction * 100);
            // Only the loading branch calls setState(1). The other branches change the text and
            // fill but keep the button's previous state.
            button.setState(1);
        } else if (progress.status == Progress.ERROR) {
            button.setProgressText("下载出错", progress.fraction * 100);
        } else if (progress.status == Progress.FINISH) {
            button.setProgressText("安装", progress.fraction * 100);
        } else if (progress.status == Progress.PAUSE) {

            button.setProgressText("继续", progress.fraction * 100);
        } else if (progress.status == Progress.WAITING) {
            button.setProgressText("等待中", progress.fraction * 100);

        } else if (progress.status == Progress.NONE) {

            button.setProgressText("下载", progress.fraction * 100);
        }


    }
}
