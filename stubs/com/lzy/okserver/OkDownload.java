// Stand-in for OkServer's OkDownload (see com.lzy.okserver.task.XExecutor): the one registry of
// download tasks by tag, their thread pool and their folder (external storage /download).
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OkDownload {
    private static OkDownload instance;

    private final Map<String, DownloadTask> taskMap = new LinkedHashMap<>();
    private final XExecutor threadPool = new XExecutor(3);

    public static synchronized OkDownload getInstance() {
        if (instance == null) {
            instance = new OkDownload();
        }
        return instance;
    }

    private OkDownload() {
        // Records left waiting, loading or paused by an earlier run start over from NONE.
        for (Progress progress : DownloadManager.getInstance().getAll()) {
            if (progress.status == Progress.WAITING || progress.status == Progress.LOADING
                    || progress.status == Progress.PAUSE) {
                progress.status = Progress.NONE;
                DownloadManager.getInstance().replace(progress);
            }
        }
    }

    /** The task of this tag, made (status NONE, size unknown) when there is none yet. */
    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        Map<String, DownloadTask> taskMap = getInstance().taskMap;
        DownloadTask task = taskMap.get(tag);
        if (task == null) {
            task = new DownloadTask(tag, request);
            taskMap.put(tag, task);
        }
        return task;
    }

    /** One task per record, in the records' order: the registered one, or a new one over the record. */
    public static List<DownloadTask> restore(List<Progress> progressList) {
        Map<String, DownloadTask> taskMap = getInstance().taskMap;
        List<DownloadTask> tasks = new ArrayList<>();
        for (Progress progress : progressList) {
            DownloadTask task = taskMap.get(progress.tag);
            if (task == null) {
                task = new DownloadTask(progress);
                taskMap.put(progress.tag, task);
            }
            tasks.add(task);
        }
        return tasks;
    }

    public DownloadTask getTask(String tag) {
        return taskMap.get(tag);
    }

    public Map<String, DownloadTask> getTaskMap() {
        return taskMap;
    }

    public String getFolder() {
        return new File(Environment.getExternalStorageDirectory(), "download").getAbsolutePath();
    }

    public XExecutor getThreadPool() {
        return threadPool;
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.addOnAllTaskEndListener(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.removeOnAllTaskEndListener(listener);
    }
}
