/*
 * Parcelable creator that rebuilds an OutOfBandData subclass by reading a leading int type code
 * and passing the rest of the parcel to that subclass's creator. Code 1 goes to QuickAppInfo, 2 to
 * H5ProAppInfo and 3 to GenericOutOfBandData.
 */
package com.huawei.hihealthkit.context;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class OutOfBandDataCreator implements Parcelable.Creator {
    public OutOfBandDataCreator() {
    }

    @Override
    public final OutOfBandData createFromParcel(Parcel source) {
        int type = source.readInt();
        OutOfBandData data;
        switch(type) {
            case 1:
                data = (OutOfBandData)QuickAppInfo.CREATOR.createFromParcel(source);
                break;
            case 2:
                data = (OutOfBandData)H5ProAppInfo.CREATOR.createFromParcel(source);
                break;
            case 3:
                data = (OutOfBandData)GenericOutOfBandData.GenericCreator.createFromParcel(source);
                break;
            // Any other code logs an error and returns null, so callers must handle a null result;
            // the rest of the parcel is left unread.
            default:
                data = null;
                Log.e("OutOfBandCreator", "unsupported OutOfBandData type");
        }

        return data;
    }

    @Override
    public final OutOfBandData[] newArray(int size) {
        return new OutOfBandData[size];
    }
}
