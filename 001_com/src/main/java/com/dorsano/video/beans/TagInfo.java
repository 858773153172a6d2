/*
 * Video tag that Parceler carries; the fields stay package-private so the generated Parcelable can
 * read and write them, and the setters let the app build tags itself.
 */
package com.dorsano.video.beans;

import org.parceler.Parcel;

/**
 * 视频标签
 */
@Parcel
public class TagInfo {
    int id;
    String title;
    int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
