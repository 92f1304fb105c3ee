package com.huawei.hihealth;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Stand-in for the Huawei HiHealth kit SDK (com.huawei.hihealth / hihealthkit), which no registry serves.
 * Parcelable user preference data HiUserPreferenceData: the AIDL stubs call CREATOR; it carries no fields.
 */
public class HiUserPreferenceData implements Parcelable {
    public static final Parcelable.Creator<HiUserPreferenceData> CREATOR = new Parcelable.Creator<HiUserPreferenceData>() {
        @Override
        public HiUserPreferenceData createFromParcel(Parcel source) {
            return new HiUserPreferenceData(source);
        }

        @Override
        public HiUserPreferenceData[] newArray(int size) {
            return new HiUserPreferenceData[size];
        }
    };

    /** The stand-in carries no fields, so nothing is read. */
    public HiUserPreferenceData(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
