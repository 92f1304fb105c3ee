package com.huawei.hihealth.model;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Stand-in for the Huawei HiHealth kit SDK (com.huawei.hihealth / hihealthkit), which no registry serves.
 * Parcelable subscription model SubscribeModel: the AIDL stubs call CREATOR; it carries no fields.
 */
public class SubscribeModel implements Parcelable {
    public static final Parcelable.Creator<SubscribeModel> CREATOR = new Parcelable.Creator<SubscribeModel>() {
        @Override
        public SubscribeModel createFromParcel(Parcel source) {
            return new SubscribeModel(source);
        }

        @Override
        public SubscribeModel[] newArray(int size) {
            return new SubscribeModel[size];
        }
    };

    /** The stand-in carries no fields, so nothing is read. */
    public SubscribeModel(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
