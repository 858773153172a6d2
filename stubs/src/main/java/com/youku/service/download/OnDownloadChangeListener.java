package com.youku.service.download;

/**
 * Stand-in for how the Youku download service tells the app about its downloads (not served by any
 * registry): told when a download is paused or started, and when it has been fetched.
 */
public interface OnDownloadChangeListener {
    void onChanged(DownloadInfo info);

    void onFinish(DownloadInfo info);
}
