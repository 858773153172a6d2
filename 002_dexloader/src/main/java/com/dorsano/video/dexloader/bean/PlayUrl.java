/*
 * Holds one play address with its size, duration and backup addresses, set and read through plain
 * accessors.
 */
package com.dorsano.video.dexloader.bean;

public class PlayUrl {
    private String mainUrl;
    private long size;
    private float duration;
    private String[] backUrl;

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public float getDuration() {
        return duration;
    }

    /**
     * The array is kept as passed, not copied, so later changes by the caller show through
     * getBackUrl.
     */
    public void setBackUrl(String[] backUrl) {
        this.backUrl = backUrl;
    }

    public String[] getBackUrl() {
        return backUrl;
    }
}
