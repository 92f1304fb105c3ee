package com.huawei.hihealth;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Stand-in for the Huawei HiHealth kit SDK (com.huawei.hihealth), which no registry serves.
 * Parcelable base class of StartSportParam (in the tree, which names it by its short SDK name a): a Parcel
 * constructor for the subclass; like the other parcelable stand-ins it carries no fields.
 */
public abstract class a implements Parcelable {
    protected a(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
