/*
 * Carries a TopicInfo through an Android Parcel for the Parceler library. writeToParcel writes a
 * presence marker and then each field, and the Parcel constructor reads the same sequence back to
 * rebuild the object. CREATOR lets the platform reach that constructor, and getParcel hands the
 * unwrapped TopicInfo back. A Parcel holds no field names, so the read and write helpers must list
 * the fields in the same order with the same types.
 */
package com.dorsano.video.beans;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcel wrapper for TopicInfo
 */
public class TopicInfo$$Parcelable implements Parcelable, ParcelWrapper<TopicInfo> {
    public static final TopicInfo$$Parcelable$Creator$$3 CREATOR = new TopicInfo$$Parcelable$Creator$$3();
    private TopicInfo topicInfo;

    public TopicInfo$$Parcelable(Parcel source) {
        // A first int of -1 restores a null TopicInfo; any other value is taken as the presence
        // marker, and the fields follow it.
        this.topicInfo = source.readInt() == -1 ? null : readcom_dorsano_video_beans_TopicInfo(source);
    }

    public TopicInfo$$Parcelable(TopicInfo topicInfo2) {
        this.topicInfo = topicInfo2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        if (this.topicInfo == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(1);
        writecom_dorsano_video_beans_TopicInfo(this.topicInfo, dest, flags);
    }

    /**
     * The fields are assigned directly, which compiles only because this wrapper shares
     * TopicInfo's package and those fields are package-private.
     */
    private TopicInfo readcom_dorsano_video_beans_TopicInfo(Parcel parcel) {
        TopicInfo topicInfo2 = new TopicInfo();
        topicInfo2.time = parcel.readString();
        topicInfo2.title = parcel.readString();
        topicInfo2.categoryid = parcel.readInt();
        topicInfo2.reclassify = parcel.readInt();
        topicInfo2.desc = parcel.readString();
        topicInfo2.pid = parcel.readInt();
        topicInfo2.gameid = parcel.readInt();
        topicInfo2.imgurl = parcel.readString();
        return topicInfo2;
    }

    private void writecom_dorsano_video_beans_TopicInfo(TopicInfo topicInfo2, Parcel dest, int flags) {
        dest.writeString(topicInfo2.time);
        dest.writeString(topicInfo2.title);
        dest.writeInt(topicInfo2.categoryid);
        dest.writeInt(topicInfo2.reclassify);
        dest.writeString(topicInfo2.desc);
        dest.writeInt(topicInfo2.pid);
        dest.writeInt(topicInfo2.gameid);
        dest.writeString(topicInfo2.imgurl);
    }

    @Override // org.parceler.ParcelWrapper
    public TopicInfo getParcel() {
        return this.topicInfo;
    }
}
