package com.huawei.hihealthkit.context;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Stand-in for the Huawei HiHealth kit SDK, which no registry serves.
 * Base of the out-of-band caller data (QuickAppInfo, H5ProAppInfo, GenericOutOfBandData in the tree): its type tag
 * is written first, and CREATOR (OutOfBandDataCreator, in the tree) reads that tag to pick the subclass.
 */
public abstract class OutOfBandData implements Parcelable {
    public static final Parcelable.Creator<OutOfBandData> CREATOR = new OutOfBandDataCreator();

    /** 1 quick app, 2 H5 pro app, 3 generic; set by the subclass creators. */
    protected int type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }
}
