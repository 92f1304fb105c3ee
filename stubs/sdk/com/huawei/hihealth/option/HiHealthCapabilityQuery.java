package com.huawei.hihealth.option;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Stand-in for the Huawei HiHealth kit SDK (com.huawei.hihealth / hihealthkit), which no registry serves.
 * Parcelable capability query HiHealthCapabilityQuery: the AIDL stubs call CREATOR; it carries no fields.
 */
public class HiHealthCapabilityQuery implements Parcelable {
    public static final Parcelable.Creator<HiHealthCapabilityQuery> CREATOR = new Parcelable.Creator<HiHealthCapabilityQuery>() {
        @Override
        public HiHealthCapabilityQuery createFromParcel(Parcel source) {
            return new HiHealthCapabilityQuery(source);
        }

        @Override
        public HiHealthCapabilityQuery[] newArray(int size) {
            return new HiHealthCapabilityQuery[size];
        }
    };

    /** The stand-in carries no fields, so nothing is read. */
    public HiHealthCapabilityQuery(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
