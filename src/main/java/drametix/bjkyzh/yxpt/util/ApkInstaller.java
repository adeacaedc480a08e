/*
 * Checks for a newer build, asks the user, then downloads and installs it. checkVersion posts to
 * the update endpoint. A reply with code "1" and a version above this build's version code leads
 * to a confirm dialog, whose positive button starts a tracked download. Its progress drives a
 * non-cancelable dialog until the file is handed to ApkUtils.install. A failure at the check or
 * the download ends in a toast.
 */
package drametix.bjkyzh.yxpt.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.download.ApkUtils;
import drametix.bjkyzh.yxpt.ui.DownloadProgressDialog;

import okhttp3.Call;

/**
 * Self-update: asks the update endpoint for the newest version code and APK url, and when it is
 * newer than this build offers to download the APK and hand it to the installer.
 */
public class ApkInstaller {

    public void checkVersion(Activity activity) {
        OkHttpUtils.post()
                .url(ApiUrls.updateIsUpdate)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On network failure the toast says the update check failed.
                        ToastUtil.show(activity, "检查更新失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, String> map = JsonUtil.toMap(response);
                        // && stops at any code other than "1", so version is parsed only on a good
                        // reply. Server 12 against build 11 offers the update, while 11 against 11
                        // reports it is up to date.
                        if ("1".equals(map.get("code"))
                                && Integer.parseInt(map.get("version")) > AppInfo.getVersionCode(activity)) {
                            offerUpdate(activity, map.get("url"));
                        } else {
                            ToastUtil.show(activity, "已是最新版本");
                        }
                    }
                });
    }

    /**
     * The negative button has no listener and only closes the dialog.
     */
    private void offerUpdate(Activity activity, String url) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("是否下载并安装新版本？")
                .setPositiveButton("更新", (dialog, which) -> download(activity, url))
                .setNegativeButton("取消", null)
                .show();
    }

    /** Downloads through the app's download registry with its progress shown, then hands the APK to the installer. */
    private void download(Activity activity, String url) {
        DownloadProgressDialog dialog = new DownloadProgressDialog(activity);
        dialog.setTitle("正在下载新版本");
        dialog.show();
        // The url serves as both the task tag and the listener key, and every download is saved as
        // update.apk.
        OkDownload.request(url, OkGo.<File>get(url))
                .fileName("update.apk")
                .save()
                .register(new DownloadListener(url) {
                    @Override
                    public void onStart(Progress progress) {
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        // Sizes are cast to int bytes, so a 5,242,880-byte file sets the bar's max
                        // to 5242880.
                        dialog.setMax((int) progress.totalSize);
                        dialog.setProgress((int) progress.currentSize);
                    }

                    @Override
                    public void onError(Progress progress) {
                        dialog.dismiss();
                        ToastUtil.show(activity, "下载失败");
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        // The dialog closes before the installer opens; the error path closes it
                        // too.
                        dialog.dismiss();
                        ApkUtils.install(activity, file);
                    }

                    @Override
                    public void onRemove(Progress progress) {
                    }
                })
                .start();
    }
}
