package com.huawei.hihealth.model;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Stand-in for the Huawei HiHealth kit SDK (com.huawei.hihealth / hihealthkit), which no registry serves.
 * Parcelable subscription event type EventTypeInfo: the AIDL stubs call CREATOR; it carries no fields.
 */
public class EventTypeInfo implements Parcelable {
    public static final Parcelable.Creator<EventTypeInfo> CREATOR = new Parcelable.Creator<EventTypeInfo>() {
        @Override
        public EventTypeInfo createFromParcel(Parcel source) {
            return new EventTypeInfo(source);
        }

        @Override
        public EventTypeInfo[] newArray(int size) {
            return new EventTypeInfo[size];
        }
    };

    /** The stand-in carries no fields, so nothing is read. */
    public EventTypeInfo(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
