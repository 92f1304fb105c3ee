package com.huawei.hihealth;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Stand-in for the Huawei HiHealth kit SDK (com.huawei.hihealth / hihealthkit), which no registry serves.
 * Parcelable aggregate query HiHealthAggregateQuery: the AIDL stubs call CREATOR; it carries no fields.
 */
public class HiHealthAggregateQuery implements Parcelable {
    public static final Parcelable.Creator<HiHealthAggregateQuery> CREATOR = new Parcelable.Creator<HiHealthAggregateQuery>() {
        @Override
        public HiHealthAggregateQuery createFromParcel(Parcel source) {
            return new HiHealthAggregateQuery(source);
        }

        @Override
        public HiHealthAggregateQuery[] newArray(int size) {
            return new HiHealthAggregateQuery[size];
        }
    };

    /** The stand-in carries no fields, so nothing is read. */
    public HiHealthAggregateQuery(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
