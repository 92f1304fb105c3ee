/*
 * OutOfBandData variant with no fields of its own. GenericCreator reads nothing from the parcel
 * and returns a new instance tagged with type 3, the code under which OutOfBandDataCreator calls
 * it.
 */
package com.huawei.hihealthkit.context;

import android.os.Parcel;
import android.os.Parcelable;

public class GenericOutOfBandData extends OutOfBandData{
       
 public static final Parcelable.Creator GenericCreator = new Parcelable.Creator() {
        @Override
        public final GenericOutOfBandData createFromParcel(Parcel source) {
            final GenericOutOfBandData info = new GenericOutOfBandData();
            info.type = 3;
            return info;
        }
        @Override
        public final GenericOutOfBandData[] newArray(int size) {
            return new GenericOutOfBandData[size];
        }
    };
   

}
