// Stand-in for OkServer's DownloadTask (see com.lzy.okserver.task.XExecutor): downloads one file
// over OkHttp 3, resuming with a Range header from the bytes already on disk, keeps its Progress
// record up to date and calls its listeners on the main looper.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final int BUFFER_SIZE = 8192;
    private static final long REFRESH_INTERVAL = 300;

    public Progress progress;

    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    /** The job allowed to download now; pause and remove clear it, and a job stops when it is not this. */
    private final AtomicReference<Runnable> running = new AtomicReference<>();
    /** One job at a time writes the file. */
    private final Object fileLock = new Object();
    private boolean removed;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.status = Progress.NONE;
        progress.totalSize = -1;
        progress.request = request;
    }

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    /** Puts the file in OkDownload's folder under fileName and stores the record. */
    public DownloadTask save() {
        progress.filePath = new File(OkDownload.getInstance().getFolder(), progress.fileName).getAbsolutePath();
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    /** Keyed by the listener's tag: a listener with the same tag replaces the one before. */
    public DownloadTask register(DownloadListener listener) {
        listeners.put(listener.tag, listener);
        return this;
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    /**
     * Unlike OkServer's DownloadTask, which throws an IllegalStateException when start() is called
     * on a task that was never saved, this stub starts such a task without checking.
     */
    public void start() {
        int status = progress.status;
        if (status == Progress.NONE || status == Progress.PAUSE || status == Progress.ERROR) {
            post(Callback.START);
            progress.status = Progress.WAITING;
            progress.speed = 0;
            updateRecord();
            post(Callback.PROGRESS);
            Runnable job = new Runnable() {
                @Override
                public void run() {
                    synchronized (fileLock) {
                        if (running.get() == this) {
                            download(this);
                        }
                    }
                }
            };
            running.set(job);
            OkDownload.getInstance().getThreadPool().execute(job);
        } else if (status == Progress.FINISH) {
            if (progress.filePath != null && new File(progress.filePath).exists()) {
                post(Callback.PROGRESS);
                post(Callback.FINISH);
            } else {
                progress.status = Progress.ERROR;
                progress.exception = new FileNotFoundException(progress.filePath);
                updateRecord();
                post(Callback.PROGRESS);
                post(Callback.ERROR);
            }
        }
    }

    public void pause() {
        int status = progress.status;
        if (status == Progress.WAITING || status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
            progress.speed = 0;
            running.set(null);
            if (status == Progress.WAITING) {
                updateRecord();
                post(Callback.PROGRESS);
            }
        }
    }

    /** Stops the task, deletes its record (and its file if asked), drops it from OkDownload and sends onRemove. */
    public DownloadTask remove(boolean isDeleteFile) {
        synchronized (this) {
            removed = true;
        }
        pause();
        if (isDeleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload.getInstance().getTaskMap().remove(progress.tag);
        post(Callback.REMOVE);
        return this;
    }

    private void download(Runnable job) {
        File file = new File(progress.filePath);
        try {
            long start = file.exists() ? file.length() : 0;
            progress.status = Progress.LOADING;
            progress.currentSize = start;
            updateRecord();
            post(Callback.PROGRESS);
            okhttp3.Request.Builder builder = progress.request.generateRequest().newBuilder();
            if (start > 0) {
                builder.header("Range", "bytes=" + start + "-");
            }
            try (Response response = CLIENT.newCall(builder.build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("download failed, response code " + response.code());
                }
                if (response.code() != 206) {
                    start = 0; // the server sent the whole file
                }
                ResponseBody body = response.body();
                long length = body.contentLength();
                progress.totalSize = length == -1 ? -1 : start + length;
                progress.currentSize = start;
                file.getParentFile().mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, start > 0)) {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    long lastTime = System.currentTimeMillis();
                    long lastSize = start;
                    int read;
                    while (running.get() == job && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        progress.currentSize += read;
                        long now = System.currentTimeMillis();
                        if (now - lastTime >= REFRESH_INTERVAL) {
                            progress.speed = (progress.currentSize - lastSize) * 1000 / (now - lastTime);
                            progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                            lastTime = now;
                            lastSize = progress.currentSize;
                            updateRecord();
                            post(Callback.PROGRESS);
                        }
                    }
                }
            }
            if (running.get() != job) {
                stopped();
                return;
            }
            progress.status = Progress.FINISH;
            progress.totalSize = progress.currentSize;
            progress.fraction = 1;
            progress.speed = 0;
            updateRecord();
            post(Callback.PROGRESS);
            post(Callback.FINISH);
        } catch (Exception e) {
            if (running.get() != job) {
                stopped();
                return;
            }
            progress.status = Progress.ERROR;
            progress.exception = e;
            progress.speed = 0;
            updateRecord();
            post(Callback.PROGRESS);
            post(Callback.ERROR);
        }
    }

    /** After a pause stopped the download, unless the task was removed or started again since. */
    private void stopped() {
        if (running.get() == null && !isRemoved()) {
            progress.status = Progress.PAUSE;
            progress.speed = 0;
            updateRecord();
            post(Callback.PROGRESS);
        }
    }

    private synchronized boolean isRemoved() {
        return removed;
    }

    /** Stores the record, except once the task is removed (its record is gone for good). */
    private synchronized void updateRecord() {
        if (!removed) {
            DownloadManager.getInstance().replace(progress);
        }
    }

    private enum Callback { START, PROGRESS, ERROR, FINISH, REMOVE }

    private void post(final Callback callback) {
        MAIN.post(() -> {
            for (DownloadListener listener : new ArrayList<>(listeners.values())) {
                switch (callback) {
                    case START:
                        listener.onStart(progress);
                        break;
                    case PROGRESS:
                        listener.onProgress(progress);
                        break;
                    case ERROR:
                        listener.onError(progress);
                        break;
                    case FINISH:
                        listener.onFinish(new File(progress.filePath), progress);
                        break;
                    case REMOVE:
                        listener.onRemove(progress);
                        break;
                }
            }
            if (callback == Callback.REMOVE) {
                listeners.clear();
            }
        });
    }
}
