package com.youku.service.download;

/**
 * Stand-in for the Youku download service's DownloadInfo (not served by any registry): one download
 * as the download manager keeps it. state: -1 new, 0 downloading, 1 finished, 2 error, 3 paused, 5 waiting.
 */
public class DownloadInfo {

    public String videoid;
    public String title;
    public String savePath;
    public String taskId;
    public int seconds;
    public long size;
    public double progress;
    public int state;
    public boolean check;
}
