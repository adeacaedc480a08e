// Stand-in for OkGo's Progress (see OkGo): the state of one download, which is also its stored
// record (see com.lzy.okgo.db.DownloadManager).
package com.lzy.okgo.model;

import com.lzy.okgo.request.base.Request;

import java.io.Serializable;

public class Progress implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String filePath;
    public String fileName;
    /** currentSize / totalSize, 0..1. */
    public float fraction;
    /** -1 while unknown. */
    public long totalSize;
    public long currentSize;
    /** bytes per second. */
    public long speed;
    public int status;
    public Request<?, ?> request;
    public Serializable extra1;
    public transient Throwable exception;
}
