/*
 * Lets Android rebuild VideoInfo$$Parcelable wrappers from a Parcel by passing the Parcel to the
 * wrapper's constructor, and allocates empty wrapper arrays of the requested length.
 */
package com.dorsano.video.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel Creator for VideoInfo
 */
public final class VideoInfo$$Parcelable$Creator$$4 implements Parcelable.Creator<VideoInfo$$Parcelable> {

    @Override // android.os.Parcelable.Creator
    public VideoInfo$$Parcelable createFromParcel(Parcel parcel) {
        return new VideoInfo$$Parcelable(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public VideoInfo$$Parcelable[] newArray(int i) {
        return new VideoInfo$$Parcelable[i];
    }
}
