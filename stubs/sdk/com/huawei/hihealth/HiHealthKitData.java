package com.huawei.hihealth;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Stand-in for the Huawei HiHealth kit SDK (com.huawei.hihealth / hihealthkit), which no registry serves.
 * Parcelable health data record HiHealthKitData: the AIDL stubs call CREATOR; it carries no fields.
 */
public class HiHealthKitData implements Parcelable {
    public static final Parcelable.Creator<HiHealthKitData> CREATOR = new Parcelable.Creator<HiHealthKitData>() {
        @Override
        public HiHealthKitData createFromParcel(Parcel source) {
            return new HiHealthKitData(source);
        }

        @Override
        public HiHealthKitData[] newArray(int size) {
            return new HiHealthKitData[size];
        }
    };

    /** The stand-in carries no fields, so nothing is read. */
    public HiHealthKitData(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
