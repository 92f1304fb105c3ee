package com.huawei.hihealth.model;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Stand-in for the Huawei HiHealth kit SDK (com.huawei.hihealth / hihealthkit), which no registry serves.
 * Parcelable subscriber Subscriber: the AIDL stubs call CREATOR; it carries no fields.
 */
public class Subscriber implements Parcelable {
    public static final Parcelable.Creator<Subscriber> CREATOR = new Parcelable.Creator<Subscriber>() {
        @Override
        public Subscriber createFromParcel(Parcel source) {
            return new Subscriber(source);
        }

        @Override
        public Subscriber[] newArray(int size) {
            return new Subscriber[size];
        }
    };

    /** The stand-in carries no fields, so nothing is read. */
    public Subscriber(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
