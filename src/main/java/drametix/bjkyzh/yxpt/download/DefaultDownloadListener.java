/*
 * Download listener that only writes to logcat under tag "download": start, error and remove log
 * the task tag, progress logs the fraction done, and finish logs the file.
 */
package drametix.bjkyzh.yxpt.download;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/**
 * Logs a task's callbacks. Its tag is fixed, so registering it again replaces the earlier copy.
 */
public class DefaultDownloadListener extends DownloadListener {
    public DefaultDownloadListener() {
        super("DefaultDownloadListener");
    }

    @Override
    public void onStart(Progress progress) {
        Log.d("download", "onStart: " + progress.tag);
    }

    @Override
    public void onProgress(Progress progress) {
        // Logs the fraction alone, with no task tag, on every progress callback.
        Log.d("download", "onProgress: " + progress.fraction);
    }

    @Override
    public void onError(Progress progress) {
        Log.d("download", "onError: " + progress.tag);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        // The File is printed through its toString, which gives its path.
        Log.d("download", "onFinish: " + file);
    }

    @Override
    public void onRemove(Progress progress) {
        Log.d("download", "onRemove: " + progress.tag);
    }
}
