package drametix.bjkyzh.yxpt.download;

import android.util.Log;

import c.e.a.j.f_2;
import c.e.b.a.a_2;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import java.io.File;
import java.text.NumberFormat;

/**
 * Drives one AnimDownloadProgressButton from download callbacks. Only c changes the button; the
 * other overrides just log.
 */
public class ButtonProgressListener extends a_2
{

    private AnimDownloadProgressButton button;
    private NumberFormat percentFormat;

    public ButtonProgressListener(Object tag, AnimDownloadProgressButton button) {
        super(tag);
        this.button=button;
        // The percent instance scales by 100 itself, so B is formatted unscaled. With two minimum
        // fraction digits, 0.4567 shows as 45.67%.
        percentFormat= NumberFormat.getPercentInstance();
        //百分比格式，后面不足2位的用0补齐
        percentFormat.setMinimumFractionDigits(2);
    }

    @Override
    public void b(f_2 progress) {
        Log.e("flag", "onError: " );
    }

    @Override
    public void c(f_2 progress) {
        Log.e("flag", "onProgress: "+progress.B*100 );
        // Every branch fills the button to B*100. An F value not listed here forces the fill to
        // 100.
        if (progress.F == 0){

            button.setProgressText("继续", progress.B*100);
        }
        else if (progress.F == 3){
            button.setProgressText("继续", progress.B*100);
        }else if (progress.F == 1){
            button.setProgressText("等待中", progress.B*100);

        }
        else if (progress.F == 5){
            button.setProgressText("安装", progress.B*100);
        }
        else if (progress.F == 4){
            button.setProgressText("下载出错", progress.B*100);

        }else if (progress.F == 2){
            // 下载中：显示百分比进度
            button.setProgressText(String.valueOf(percentFormat.format(progress.B)), progress.B*100);
            // setState(1) is only called while F == 2; every other branch keeps the button's
            // previous state.
            button.setState(1);
        }
        else {
            button.setProgressText("继续",100);
        }
    }

    @Override
    public void d(f_2 progress) {
        Log.e("flag", "onRemove: " );
    }

    @Override
    public void a(f_2 progress) {
        Log.e("flag", "onStart: " );
    }

    @Override
    public void a(File file, f_2 progress) {
        Log.e("flag", "onFinish: " );
    }
}
