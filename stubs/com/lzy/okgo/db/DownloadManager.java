// Stand-in for OkGo's DownloadManager (see OkGo): the download records (Progress by tag), kept in
// one serialized file in the download folder so they outlive the app.
package com.lzy.okgo.db;

import android.os.Environment;
import android.util.Log;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DownloadManager {
    private static DownloadManager instance;

    private final LinkedHashMap<String, Progress> records = new LinkedHashMap<>();

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private DownloadManager() {
        File file = storeFile();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                for (Progress progress : (List<Progress>) in.readObject()) {
                    records.put(progress.tag, progress);
                }
            } catch (IOException | ClassNotFoundException e) {
                Log.w("DownloadManager", "download records not read", e);
            }
        }
    }

    /** Every record, oldest first. */
    public synchronized List<Progress> getAll() {
        return new ArrayList<>(records.values());
    }

    /** The records not finished. */
    public synchronized List<Progress> getDownloading() {
        List<Progress> list = new ArrayList<>();
        for (Progress progress : records.values()) {
            if (progress.status != Progress.FINISH) {
                list.add(progress);
            }
        }
        return list;
    }

    /** The finished records. */
    public synchronized List<Progress> getFinished() {
        List<Progress> list = new ArrayList<>();
        for (Progress progress : records.values()) {
            if (progress.status == Progress.FINISH) {
                list.add(progress);
            }
        }
        return list;
    }

    /** Stores the record under its tag, replacing the one stored before. */
    public synchronized void replace(Progress progress) {
        records.put(progress.tag, progress);
        write();
    }

    public synchronized void delete(String tag) {
        records.remove(tag);
        write();
    }

    private void write() {
        File file = storeFile();
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new ArrayList<>(records.values()));
        } catch (IOException e) {
            Log.w("DownloadManager", "download records not written", e);
        }
    }

    /** In the download folder, the one OkDownload saves files to. */
    private static File storeFile() {
        return new File(new File(Environment.getExternalStorageDirectory(), "download"), ".download_records");
    }
}
