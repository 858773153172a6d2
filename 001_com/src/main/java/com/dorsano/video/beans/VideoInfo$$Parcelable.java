/*
 * Moves a VideoInfo, along with its nested KyxPlayUrl and its list of TagInfo, through an Android
 * Parcel for the Parceler library. writeToParcel writes a presence marker and then every field in
 * a fixed order. The Parcel constructor reads that sequence back through the read helpers, and
 * CREATOR lets the platform call the constructor. Nested objects and list entries each get their
 * own -1 or 1 marker, and lists get a count, so nulls survive the round trip. Any change to a
 * write helper needs the matching change in its read helper, or every later value is read from the
 * wrong position.
 */
package com.dorsano.video.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

/**
 * Parcel wrapper for VideoInfo
 */
public class VideoInfo$$Parcelable implements Parcelable, ParcelWrapper<VideoInfo> {
    public static final VideoInfo$$Parcelable$Creator$$4 CREATOR = new VideoInfo$$Parcelable$Creator$$4();
    private VideoInfo videoInfo;

    public VideoInfo$$Parcelable(Parcel source) {
        // A first int of -1 restores a null VideoInfo; any other value is taken as the presence
        // marker, and the fields follow it.
        this.videoInfo = source.readInt() == -1 ? null : readcom_dorsano_video_beans_VideoInfo(source);
    }

    public VideoInfo$$Parcelable(VideoInfo videoInfo2) {
        this.videoInfo = videoInfo2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        if (this.videoInfo == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(1);
        writecom_dorsano_video_beans_VideoInfo(this.videoInfo, dest, flags);
    }

    /**
     * Reads fields in exactly the order writecom_dorsano_video_beans_VideoInfo writes them. The
     * three long fields (timestamp, saveTime, anchorid) use readLong and the other numbers use
     * readInt, so a type mismatch would shift every value after it.
     */
    private VideoInfo readcom_dorsano_video_beans_VideoInfo(Parcel parcel) {
        VideoInfo videoInfo2 = new VideoInfo();
        videoInfo2.position = parcel.readInt();
        // playurl carries its own marker, so a null play URL takes one int on the wire instead of
        // three strings.
        videoInfo2.playurl = parcel.readInt() == -1 ? null : readcom_dorsano_video_beans_KyxPlayUrl(parcel);
        videoInfo2.tag = parcel.readString();
        videoInfo2.tagcolour = parcel.readString();
        videoInfo2.appid = parcel.readInt();
        videoInfo2.type = parcel.readInt();
        videoInfo2.gameid = parcel.readInt();
        videoInfo2.id = parcel.readInt();
        videoInfo2.timestamp = parcel.readLong();
        videoInfo2.authorgender = parcel.readInt();
        videoInfo2.title = parcel.readString();
        videoInfo2.likenum = parcel.readInt();
        videoInfo2.time = parcel.readString();
        videoInfo2.subscribe = parcel.readInt();
        videoInfo2.videonum = parcel.readInt();
        videoInfo2.authorimg = parcel.readString();
        videoInfo2.hasunlike = parcel.readInt();
        videoInfo2.sourcetype = parcel.readInt();
        videoInfo2.subid = parcel.readInt();
        videoInfo2.imgurl = parcel.readString();
        videoInfo2.historyDuration = parcel.readInt();
        videoInfo2.unlikenum = parcel.readInt();
        videoInfo2.subnum = parcel.readInt();
        videoInfo2.identify = parcel.readInt();
        videoInfo2.authorname = parcel.readString();
        videoInfo2.haslike = parcel.readInt();
        videoInfo2.historyVivid = parcel.readInt();
        videoInfo2.gamename = parcel.readString();
        videoInfo2.duration = parcel.readString();
        videoInfo2.saveTime = parcel.readLong();
        videoInfo2.source = parcel.readString();
        videoInfo2.subtype = parcel.readInt();
        videoInfo2.playnum = parcel.readInt();
        videoInfo2.anchorid = parcel.readLong();
        // A negative count means tag_arr was null, and zero yields an empty list. For example, a
        // written list [tag, null] arrives as count 2, then marker 1 followed by id, title and
        // type, then marker -1. It is rebuilt as a two-entry list whose second entry is null. The
        // rebuilt list is always an ArrayList, whatever List type was written.
        int count = parcel.readInt();
        if (count < 0) {
            videoInfo2.tag_arr = null;
        } else {
            videoInfo2.tag_arr = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                videoInfo2.tag_arr.add(parcel.readInt() == -1 ? null : readcom_dorsano_video_beans_TagInfo(parcel));
            }
        }
        videoInfo2.subword = parcel.readString();
        videoInfo2.videoid = parcel.readString();
        return videoInfo2;
    }

    /**
     * Reads b, c, then a, mirroring writecom_dorsano_video_beans_KyxPlayUrl; the caller has
     * already consumed the presence marker.
     */
    private KyxPlayUrl readcom_dorsano_video_beans_KyxPlayUrl(Parcel parcel) {
        KyxPlayUrl kyxPlayUrl = new KyxPlayUrl();
        kyxPlayUrl.b = parcel.readString();
        kyxPlayUrl.c = parcel.readString();
        kyxPlayUrl.a = parcel.readString();
        return kyxPlayUrl;
    }

    /**
     * Reads one tag's id, title and type; the caller has already handled the per-entry null
     * marker.
     */
    private TagInfo readcom_dorsano_video_beans_TagInfo(Parcel parcel) {
        TagInfo tagInfo = new TagInfo();
        tagInfo.id = parcel.readInt();
        tagInfo.title = parcel.readString();
        tagInfo.type = parcel.readInt();
        return tagInfo;
    }

    /**
     * Each nullable nested object is preceded by -1 when it is null or 1 when it is present. Plain
     * strings rely on Parcel.writeString's own handling of null.
     */
    private void writecom_dorsano_video_beans_VideoInfo(VideoInfo videoInfo2, Parcel dest, int flags) {
        dest.writeInt(videoInfo2.position);
        if (videoInfo2.playurl == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writecom_dorsano_video_beans_KyxPlayUrl(videoInfo2.playurl, dest, flags);
        }
        dest.writeString(videoInfo2.tag);
        dest.writeString(videoInfo2.tagcolour);
        dest.writeInt(videoInfo2.appid);
        dest.writeInt(videoInfo2.type);
        dest.writeInt(videoInfo2.gameid);
        dest.writeInt(videoInfo2.id);
        dest.writeLong(videoInfo2.timestamp);
        dest.writeInt(videoInfo2.authorgender);
        dest.writeString(videoInfo2.title);
        dest.writeInt(videoInfo2.likenum);
        dest.writeString(videoInfo2.time);
        dest.writeInt(videoInfo2.subscribe);
        dest.writeInt(videoInfo2.videonum);
        dest.writeString(videoInfo2.authorimg);
        dest.writeInt(videoInfo2.hasunlike);
        dest.writeInt(videoInfo2.sourcetype);
        dest.writeInt(videoInfo2.subid);
        dest.writeString(videoInfo2.imgurl);
        dest.writeInt(videoInfo2.historyDuration);
        dest.writeInt(videoInfo2.unlikenum);
        dest.writeInt(videoInfo2.subnum);
        dest.writeInt(videoInfo2.identify);
        dest.writeString(videoInfo2.authorname);
        dest.writeInt(videoInfo2.haslike);
        dest.writeInt(videoInfo2.historyVivid);
        dest.writeString(videoInfo2.gamename);
        dest.writeString(videoInfo2.duration);
        dest.writeLong(videoInfo2.saveTime);
        dest.writeString(videoInfo2.source);
        dest.writeInt(videoInfo2.subtype);
        dest.writeInt(videoInfo2.playnum);
        dest.writeLong(videoInfo2.anchorid);
        // Writes -1 for a null list, otherwise the size and then one marker per entry, so the
        // reader knows how many entries to expect and which of them are null.
        if (videoInfo2.tag_arr == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(videoInfo2.tag_arr.size());
            for (TagInfo tagInfo : videoInfo2.tag_arr) {
                if (tagInfo == null) {
                    dest.writeInt(-1);
                } else {
                    dest.writeInt(1);
                    writecom_dorsano_video_beans_TagInfo(tagInfo, dest, flags);
                }
            }
        }
        dest.writeString(videoInfo2.subword);
        dest.writeString(videoInfo2.videoid);
    }

    /**
     * The order b, c, a must stay in step with readcom_dorsano_video_beans_KyxPlayUrl.
     */
    private void writecom_dorsano_video_beans_KyxPlayUrl(KyxPlayUrl kyxPlayUrl, Parcel dest, int flags) {
        dest.writeString(kyxPlayUrl.b);
        dest.writeString(kyxPlayUrl.c);
        dest.writeString(kyxPlayUrl.a);
    }

    private void writecom_dorsano_video_beans_TagInfo(TagInfo tagInfo, Parcel dest, int flags) {
        dest.writeInt(tagInfo.id);
        dest.writeString(tagInfo.title);
        dest.writeInt(tagInfo.type);
    }

    /**
     * Returns the wrapped object as stored, which is null when a null was wrapped or read from the
     * Parcel.
     */
    @Override // org.parceler.ParcelWrapper
    public VideoInfo getParcel() {
        return this.videoInfo;
    }
}
