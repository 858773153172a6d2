package com.youku.service.download;

/**
 * Stand-in for the Youku download service's OnCreateDownloadListener (not served by any registry):
 * told whether createDownload added the download.
 */
public interface OnCreateDownloadListener {
    void onfinish(boolean success);
}
