/*
 * One hot tag with its id, display title and type, read-only once deserialised.
 */
package com.dorsano.video.beans;

public class HotTagRow {
    private int id;
    private String title;
    private int type;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
