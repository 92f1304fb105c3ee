/*
 * Parcelable OutOfBandData describing an app through id, name, icon and path strings.
 * writeToParcel writes the base-class data and then the four strings. CREATOR reads the strings
 * back and stamps type 1, starting at appId because OutOfBandDataCreator has already consumed the
 * type int.
 */
package com.huawei.hihealthkit.context;

import android.os.Parcel;
import android.os.Parcelable;

public class QuickAppInfo extends OutOfBandData{
    public String appId;
    public String appName;
    public String appIcon;
    public String appPath;

    public QuickAppInfo() {

    }
    
    public static final Parcelable.Creator<QuickAppInfo> CREATOR = new Parcelable.Creator<QuickAppInfo>() {
        @Override
        public final QuickAppInfo createFromParcel(Parcel source) {
            final QuickAppInfo info = new QuickAppInfo();
            info.type = 1;
            info.appId = source.readString();
            info.appName = source.readString();
            // appPath comes before appIcon both here and in writeToParcel; reordering only one
            // side would swap the two values.
            info.appPath = source.readString();
            info.appIcon = source.readString();
            return info;
        }
        @Override
        public final QuickAppInfo[] newArray(int size) {
            return new QuickAppInfo[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeString(appPath);
        dest.writeString(appIcon);
    }
}
