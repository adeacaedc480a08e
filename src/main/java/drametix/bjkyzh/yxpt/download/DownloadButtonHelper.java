/*
 * Connects an AnimDownloadProgressButton to OkDownload tasks keyed by URL. When a row is shown,
 * updateButtonStateByUrl sets the button from the task's stored status and attaches a
 * ButtonProgressListener only to a loading task. On a press, startDownload pauses a running task,
 * opens or installs a finished APK, resumes any other task, or creates, saves and starts a new
 * one. Static text comes from updateButtonState, live text from ButtonProgressListener, and
 * ApkUtils decides between 打开 and 安装.
 */
package drametix.bjkyzh.yxpt.download;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.OkDownload;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import java.io.File;

public class DownloadButtonHelper {
    //根据下载状态更新按钮
    public void updateButtonState(Context context,Progress progress,AnimDownloadProgressButton button) {
        // Status values not listed here, including 2, leave the button unchanged.
        if (progress.status == Progress.ERROR) {
            button.setProgressText("下载出错", progress.fraction * 100);
        } else if (progress.status == Progress.FINISH) {
            // A finished task shows 打开 when the package inside the downloaded file is already
            // installed.
            if (ApkUtils.isInstalled(context,new File(progress.filePath))) {
                button.setCurrentText("打开");
            } else {
                Log.e("kjkj", "state: " +1);
                button.setProgressText("安装", progress.fraction * 100);
            }

        } else if (progress.status == Progress.PAUSE) {

            button.setProgressText("继续", progress.fraction * 100);
        } else if (progress.status == Progress.WAITING) {
            button.setProgressText("等待中", progress.fraction * 100);

        } else if (progress.status == Progress.NONE) {

            button.setProgressText("继续", progress.fraction * 100);
        }
    }
    //根据下载链接更新按钮
    public void updateButtonStateByUrl(Context context,String url, AnimDownloadProgressButton button) {
        // getTask returns the in-memory task registered under this URL as its tag, or null if
        // there is none.
        DownloadTask task = OkDownload.getInstance().getTask(url);
        if (task != null) {

            updateButtonState(context,task.progress,button);

            if (task.progress.status==Progress.LOADING){
                //下载中则添加进度监听
                task.register(new ButtonProgressListener(task.progress.tag,button));
            }else {
                // A task that is not loading gets no listener, so its button stays as set until it
                // is pressed.
                updateButtonState(context,task.progress,button);
            }

        } else {
            //新的下载任务
            button.setCurrentText("下载");
        }
    }

    public void startDownload(Context context,String url, String path,String remark, AnimDownloadProgressButton button) {
        DownloadTask task = OkDownload.getInstance().getTask(url);
        if (task != null) {
            Progress progress = task.progress;
            if (progress.status == Progress.LOADING) {
                // For status == 2, task.pause() runs first, then a new listener bound to this button is
                // attached.
                task.pause();
                task.register(new ButtonProgressListener(task.progress.tag,button));
            } else if (progress.status == Progress.FINISH) {
                //下载完成：已安装则打开，否则安装
                if (ApkUtils.isInstalled(context,new File(progress.filePath))){
                    // openApp is an instance method, hence the throwaway ApkUtils. It launches the
                    // app by the package name read from the downloaded file.
                    new ApkUtils().openApp(context,task.progress.filePath);
                }else {
                    ApkUtils.install(context,new File(task.progress.filePath));
                }
            } else {
                // Every state other than 2 and 5 calls task.start() and rebinds progress to this
                // button.
                task.start();
                task.register(new ButtonProgressListener(task.progress.tag,button));
            }
        } else {
            //新的下载任务
            com.lzy.okgo.request.GetRequest<File> request = com.lzy.okgo.OkGo.<File>get(url)
                    .headers("aaa", "111")
                    .params("bbb", "222");
            // The name carries the path argument and the icon URL the remark argument.
            DownloadRequest downloadRequest=new DownloadRequest();
            // The whole DownloadRequest travels as extra1, so a download list can read the name
            // and icon back from the task.
            downloadRequest.iconUrl = remark;
            // In the chain below, OkDownload.request uses the URL as the task tag, which getTask
            // and DownloadTaskChecker match on. save() writes the record that DownloadTaskChecker
            // later restores.
            downloadRequest.name = path;

            // Listeners are added before the final start() call, so the button receives the first
            // callbacks.
            OkDownload.request(url, request)
                    .fileName(path)
                    .extra1(downloadRequest)
                    .save()
                    .register(new DefaultDownloadListener())
                    .register(new ButtonProgressListener(url,button) )
                    .start();

        }

    }
}
