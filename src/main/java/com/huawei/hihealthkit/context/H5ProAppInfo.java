/*
 * Parcelable OutOfBandData describing an app through six strings (id, name, version, icon, path,
 * url) and an int appType. writeToParcel writes the base-class data and then these seven values.
 * CREATOR reads the values back in the same order and stamps type 2. OutOfBandDataCreator consumes
 * a leading type int before calling CREATOR, so reading starts at appId.
 */
package com.huawei.hihealthkit.context;

import android.os.Parcel;
import android.os.Parcelable;

public class H5ProAppInfo extends OutOfBandData{
    public String appId;
    public String appName;
    public String appVersion;
    public String appIcon;
    public String appPath;
    public String appUrl;
    public int appType;

    public H5ProAppInfo(){

    }
    
    public static final Parcelable.Creator<H5ProAppInfo> CREATOR = new Parcelable.Creator<H5ProAppInfo>() {
        @Override
        public final H5ProAppInfo createFromParcel(Parcel source) {
            final H5ProAppInfo info = new H5ProAppInfo();
            // The type is set as a constant here, not read from the parcel.
            info.type = 2;
            info.appId = source.readString();
            info.appName = source.readString();
            info.appVersion = source.readString();
            info.appIcon = source.readString();
            info.appPath = source.readString();
            info.appUrl = source.readString();
            info.appType = source.readInt();

            return info;
        }
        @Override
        public final H5ProAppInfo[] newArray(int size) {
            return new H5ProAppInfo[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This write order must match the read order in CREATOR exactly; moving one field on only
        // one side shifts every value after it.
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeString(appVersion);
        dest.writeString(appIcon);
        dest.writeString(appPath);
        dest.writeString(appUrl);
        dest.writeInt(appType);
    }

    @Override
    public final String toString() {
        return  "";
    }
}
