package com.dorsano.video.bussiness.stats.counter;

import com.dorsano.video.bussiness.imagecache.PlayPrefs;

/**
 * Counts the video list pages loaded from the network; the count is kept by PlayPrefs and sent
 * with the exit statistics.
 */
public class VideoPageCounter {
    private static VideoPageCounter instance = new VideoPageCounter();

    private VideoPageCounter() {
    }

    public static VideoPageCounter getInstance() {
        return instance;
    }

    public void incrementVideoPageCount() {
        PlayPrefs.getInstance().incrementVideoPageCount();
    }
}
