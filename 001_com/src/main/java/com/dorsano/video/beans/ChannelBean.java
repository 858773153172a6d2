/*
 * Channel that Parceler carries between screens. Equality and hash use only id, so two channels
 * with the same id but different titles count as one in sets and in list lookups.
 */
package com.dorsano.video.beans;

import org.parceler.Parcel;

/**
 * 频道
 */
@Parcel
public class ChannelBean {
    int id;
    String title;
    int type;
    String url;
    int gameFlag;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getGameFlag() {
        return gameFlag;
    }

    /**
     * gameFlag is the only field with a setter, and it is outside equals and hashCode, so changing
     * it never moves the bean within a HashSet.
     */
    public void setGameFlag(int gameFlag) {
        this.gameFlag = gameFlag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelBean)) return false;
        return id == ((ChannelBean) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
