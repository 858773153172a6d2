/*
 * Two counters kept in the play prefs file, each raised by reading the stored int and writing it
 * back one higher.
 */
package com.dorsano.video.bussiness.imagecache;

public class PlayPrefs extends BasePrefs {

    private static PlayPrefs INSTANCE = new PlayPrefs();
    private static final String PREFS_NAME = "play";

    @Override
    public String getPrefsName() {
        return PREFS_NAME;
    }

    public static PlayPrefs getInstance() {
        return INSTANCE;
    }

    //计数器
    public void incrementVideoPageCount() {
        // An absent key reads as 0, so the first call stores 1.
        putInt("key_video_page_count", getInt2("key_video_page_count", 0) + 1);
    }

    public void incrementPlayCount() {
        putInt("key_play_count", getInt2("key_play_count", 0) + 1);
    }

    /**
     * Removes both keys, so the next increment of either counter stores 1 again.
     */
    public void clearPlayCounts() {
        remove2("key_play_count");
        remove2("key_video_page_count");
    }
}
