package com.huawei.hihealth;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Stand-in for the Huawei HiHealth kit SDK (com.huawei.hihealth / hihealthkit), which no registry serves.
 * Parcelable data query HiHealthDataQuery: the AIDL stubs call CREATOR and HealthKitDictQuery extends it (Parcel constructor, writeToParcel); it carries no fields.
 */
public class HiHealthDataQuery implements Parcelable {
    public static final Parcelable.Creator<HiHealthDataQuery> CREATOR = new Parcelable.Creator<HiHealthDataQuery>() {
        @Override
        public HiHealthDataQuery createFromParcel(Parcel source) {
            return new HiHealthDataQuery(source);
        }

        @Override
        public HiHealthDataQuery[] newArray(int size) {
            return new HiHealthDataQuery[size];
        }
    };

    /** The stand-in carries no fields, so nothing is read. */
    public HiHealthDataQuery(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
