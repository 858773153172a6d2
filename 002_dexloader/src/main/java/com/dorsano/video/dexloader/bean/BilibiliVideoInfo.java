/*
 * Holds a single cid value set and read through plain accessors.
 */
package com.dorsano.video.dexloader.bean;

public class BilibiliVideoInfo {
    private int cid;

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getCid() {
        return cid;
    }
}
