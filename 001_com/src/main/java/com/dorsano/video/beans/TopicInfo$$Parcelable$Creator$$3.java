/*
 * Lets Android rebuild TopicInfo$$Parcelable wrappers from a Parcel by passing the Parcel to the
 * wrapper's constructor, and allocates empty wrapper arrays of the requested length.
 */
package com.dorsano.video.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel Creator for TopicInfo
 */
public final class TopicInfo$$Parcelable$Creator$$3 implements Parcelable.Creator<TopicInfo$$Parcelable> {

    @Override // android.os.Parcelable.Creator
    public TopicInfo$$Parcelable createFromParcel(Parcel parcel) {
        return new TopicInfo$$Parcelable(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public TopicInfo$$Parcelable[] newArray(int i) {
        return new TopicInfo$$Parcelable[i];
    }
}
