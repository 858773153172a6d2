package com.youku.service.download;

import java.util.ArrayList;

/**
 * Stand-in for the Youku download service's DownloadManager (not served by any registry): keeps the
 * list of downloads in progress and the list of finished ones, with their states, and answers from
 * them. A new download gets its own task id and state -1; pause sets 3 and start sets 5 (waiting).
 * Nothing is fetched here, so a download moves on to the finished list only when finishDownload
 * says it has been fetched. Each pause, start and finish is told to the listener the app set.
 */
public class DownloadManager {

    private static DownloadManager instance;
    private final ArrayList<DownloadInfo> mDownloading = new ArrayList<>();
    private final ArrayList<DownloadInfo> mDownloaded = new ArrayList<>();
    private int mLastTaskId;
    private OnDownloadChangeListener mListener;

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    private DownloadManager() {
    }

    public void setOnDownloadChangeListener(OnDownloadChangeListener listener) {
        mListener = listener;
    }

    /**
     * A video already in either list is not added again, and the listener hears false.
     */
    public void createDownload(String vid, String title, OnCreateDownloadListener listener) {
        boolean created = findByVid(mDownloading, vid) == null && findByVid(mDownloaded, vid) == null;
        if (created) {
            DownloadInfo info = new DownloadInfo();
            info.videoid = vid;
            info.title = title;
            info.taskId = String.valueOf(++mLastTaskId);
            info.state = -1;
            mDownloading.add(info);
        }
        listener.onfinish(created);
    }

    public void pauseDownload(String taskId) {
        DownloadInfo info = findByTaskId(taskId);
        if (info != null) {
            info.state = 3;
            if (mListener != null) {
                mListener.onChanged(info);
            }
        }
    }

    public void startDownload(String taskId) {
        DownloadInfo info = findByTaskId(taskId);
        if (info != null) {
            info.state = 5;
            if (mListener != null) {
                mListener.onChanged(info);
            }
        }
    }

    /** The download has been fetched: it moves to the finished list, state 1, progress 100. */
    public void finishDownload(String taskId) {
        DownloadInfo info = findByTaskId(taskId);
        if (info != null) {
            mDownloading.remove(info);
            info.state = 1;
            info.progress = 100;
            mDownloaded.add(info);
            if (mListener != null) {
                mListener.onFinish(info);
            }
        }
    }

    public ArrayList<DownloadInfo> getDownloadingList() {
        return new ArrayList<>(mDownloading);
    }

    public ArrayList<DownloadInfo> getDownloadedList() {
        return new ArrayList<>(mDownloaded);
    }

    public void deleteDownloading(String taskId) {
        DownloadInfo info = findByTaskId(taskId);
        if (info != null) {
            mDownloading.remove(info);
        }
    }

    public void deleteDownloadeds(ArrayList<DownloadInfo> infos) {
        mDownloaded.removeAll(infos);
    }

    private DownloadInfo findByTaskId(String taskId) {
        for (DownloadInfo info : mDownloading) {
            if (info.taskId.equals(taskId)) {
                return info;
            }
        }
        return null;
    }

    private static DownloadInfo findByVid(ArrayList<DownloadInfo> list, String vid) {
        for (DownloadInfo info : list) {
            if (info.videoid.equals(vid)) {
                return info;
            }
        }
        return null;
    }
}
