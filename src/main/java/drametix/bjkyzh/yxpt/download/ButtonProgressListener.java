package drametix.bjkyzh.yxpt.download;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import java.io.File;
import java.text.NumberFormat;

/**
 * Drives one AnimDownloadProgressButton from download callbacks. Only onProgress changes the button; the
 * other overrides just log.
 */
public class ButtonProgressListener extends DownloadListener
{

    private AnimDownloadProgressButton button;
    private NumberFormat percentFormat;

    public ButtonProgressListener(Object tag, AnimDownloadProgressButton button) {
        super(tag);
        this.button=button;
        // The percent instance scales by 100 itself, so fraction is formatted unscaled. With two minimum
        // fraction digits, 0.4567 shows as 45.67%.
        percentFormat= NumberFormat.getPercentInstance();
        //百分比格式，后面不足2位的用0补齐
        percentFormat.setMinimumFractionDigits(2);
    }

    @Override
    public void onError(Progress progress) {
        Log.e("flag", "onError: " );
    }

    @Override
    public void onProgress(Progress progress) {
        Log.e("flag", "onProgress: "+progress.fraction*100 );
        // Every branch fills the button to fraction*100. A status value not listed here forces the fill to
        // 100.
        if (progress.status == Progress.NONE){

            button.setProgressText("继续", progress.fraction*100);
        }
        else if (progress.status == Progress.PAUSE){
            button.setProgressText("继续", progress.fraction*100);
        }else if (progress.status == Progress.WAITING){
            button.setProgressText("等待中", progress.fraction*100);

        }
        else if (progress.status == Progress.FINISH){
            button.setProgressText("安装", progress.fraction*100);
        }
        else if (progress.status == Progress.ERROR){
            button.setProgressText("下载出错", progress.fraction*100);

        }else if (progress.status == Progress.LOADING){
            // 下载中：显示百分比进度
            button.setProgressText(percentFormat.format(progress.fraction), progress.fraction*100);
            // setState(1) is only called while status == 2; every other branch keeps the button's
            // previous state.
            button.setState(1);
        }
        else {
            button.setProgressText("继续",100);
        }
    }

    @Override
    public void onRemove(Progress progress) {
        Log.e("flag", "onRemove: " );
    }

    @Override
    public void onStart(Progress progress) {
        Log.e("flag", "onStart: " );
    }

    @Override
    public void onFinish(File file, Progress progress) {
        Log.e("flag", "onFinish: " );
    }
}
