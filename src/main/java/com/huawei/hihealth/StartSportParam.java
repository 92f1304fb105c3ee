/*
 * Parcelable parameter object whose state is restored from a Parcel by its superclass constructor;
 * CREATOR builds instances when Binder unmarshals them.
 */
package com.huawei.hihealth;

import android.os.Parcel;
import android.os.Parcelable;

public class StartSportParam extends a {
    public static final Parcelable.Creator<StartSportParam> CREATOR = new Parcelable.Creator<StartSportParam>() {
        @Override
        public StartSportParam createFromParcel(Parcel source) {
            return new StartSportParam(source);
        }

        @Override
        public StartSportParam[] newArray(int size) {
            // Sizes outside 0..65535 give an empty array, e.g. newArray(-1) and newArray(70000)
            // both return length 0.
            return (size > 65535 || size < 0) ? new StartSportParam[0] : new StartSportParam[size];
        }
    };

    public StartSportParam(Parcel in) {
        super(in);
    }
}
