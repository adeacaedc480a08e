package drametix.bjkyzh.yxpt.download;

import android.content.Context;
import android.util.Log;

import c.e.a.j.f_2;
import c.e.b.a.j;
import c.e.b.c_2;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import java.io.File;

/**
 * Keeps an AnimDownloadProgressButton in step with the task stored under a URL, and starts,
 * resumes or finishes that task on click.
 */
public class DownloadButtonHelper {
    //根据下载状态更新按钮
    public void updateButtonState(Context context,f_2 progress,AnimDownloadProgressButton button) {
        // F values not listed here, including 2, leave the button unchanged.
        if (progress.F == 4) {
            button.setProgressText("下载出错", progress.B * 100);
        } else if (progress.F == 5) {
            // The APK's package name is checked against installed packages. If it is installed,
            // the button shows "打开" with no progress.
            if (ApkUtils.isInstalled(context,new File(progress.z))) {
                button.setCurrentText("打开");
            } else {
                Log.e("kjkj", "state: " +1);
                button.setProgressText("安装", progress.B * 100);
            }

        } else if (progress.F == 3) {

            button.setProgressText("继续", progress.B * 100);
        } else if (progress.F == 1) {
            button.setProgressText("等待中", progress.B * 100);

        } else if (progress.F == 0) {

            button.setProgressText("继续", progress.B * 100);
        }
    }
    //根据下载链接更新按钮
    public void updateButtonStateByUrl(Context context,String string, AnimDownloadProgressButton button) {
        // A null task means nothing is stored for this URL, so the button offers a fresh download.
        j task = c_2.b().a(string);
        if (task != null) {

            updateButtonState(context,task.b,button);

            if (task.b.F==2){
                //下载中则添加进度监听
                task.a(new ButtonProgressListener(task.b.w,button));
            }else {
                updateButtonState(context,task.b,button);
            }

        } else {
            //新的下载任务
            button.setCurrentText("下载");
        }
    }

    public void startDownload(Context context,String url, String path,String remark, AnimDownloadProgressButton button) {
        j task = c_2.b().a(url);
        if (task != null) {
            f_2 progress = task.b;
            if (progress.F == 2) {
                // For F == 2, task.a() runs first, then a new listener bound to this button is
                // attached.
                task.a();
                task.a(new ButtonProgressListener(task.b.w,button));
            } else if (progress.F == 5) {
                //下载完成：已安装则打开，否则安装
                if (ApkUtils.isInstalled(context,new File(progress.z))){
                    new ApkUtils().openApp(context,task.b.z);
                }else {
                    ApkUtils.install(context,new File(task.b.z));
                }
            } else {
                // Every state other than 2 and 5 calls task.e() and rebinds progress to this
                // button.
                task.e();
                task.a(new ButtonProgressListener(task.b.w,button));
            }
        } else {
            //新的下载任务
            c.e.a.k.b_2<File> request = c.e.a.c_2.<File>b(url)
                    .a("aaa", "111")
                    .a("bbb", "222", new boolean[0]);
            // The title carries the path argument; savePath is left null.
            DownloadRequest downloadRequest=new DownloadRequest();
            downloadRequest.remark = remark;
            downloadRequest.title = path;

            // Listeners are added before the final e() call, so the button receives the first
            // callbacks.
            c_2.a(url, request)
                    .a(path)
                    .a(downloadRequest)
                    .d()
                    .a(new DefaultDownloadListener())
                    .a(new ButtonProgressListener(url,button) )
                    .e();

        }

    }
}
