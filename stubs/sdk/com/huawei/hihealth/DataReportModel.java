package com.huawei.hihealth;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Stand-in for the Huawei HiHealth kit SDK (com.huawei.hihealth / hihealthkit), which no registry serves.
 * Parcelable data report model DataReportModel: the AIDL stubs call CREATOR; it carries no fields.
 */
public class DataReportModel implements Parcelable {
    public static final Parcelable.Creator<DataReportModel> CREATOR = new Parcelable.Creator<DataReportModel>() {
        @Override
        public DataReportModel createFromParcel(Parcel source) {
            return new DataReportModel(source);
        }

        @Override
        public DataReportModel[] newArray(int size) {
            return new DataReportModel[size];
        }
    };

    /** The stand-in carries no fields, so nothing is read. */
    public DataReportModel(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
