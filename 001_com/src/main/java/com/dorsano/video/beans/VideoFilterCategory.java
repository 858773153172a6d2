/*
 * Pairs a game id with a title. Both fields are set and read only through accessors that check
 * nothing.
 */
package com.dorsano.video.beans;

public class VideoFilterCategory {

    private int gameid;
    private String title;

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getGameid() {
        return gameid;
    }

    public String getTitle() {
        return title;
    }
}
