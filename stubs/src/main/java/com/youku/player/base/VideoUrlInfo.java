package com.youku.player.base;

/**
 * Stand-in for the Youku player SDK's video info (not served by any registry): the video id being
 * played, its length (known for a downloaded video, 0 otherwise) and the position reached.
 */
public class VideoUrlInfo {

    final String vid;
    final int durationMills;
    int progress;

    VideoUrlInfo(String vid, int durationMills) {
        this.vid = vid;
        this.durationMills = durationMills;
    }

    public int getDurationMills() {
        return durationMills;
    }

    public int getProgress() {
        return progress;
    }
}
