/*
 * A Parcelable health query that extends HiHealthDataQuery with one extra Bundle. writeToParcel
 * writes the superclass fields first and then the bundle. createFromParcel reads them back in the
 * same order: the constructor reads the superclass part, then the creator reads the bundle.
 */
package com.huawei.hihealth;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class HealthKitDictQuery extends HiHealthDataQuery {
    public static final Parcelable.Creator<HealthKitDictQuery> CREATOR = new Parcelable.Creator<HealthKitDictQuery>() {
        @Override // android.os.Parcelable.Creator
        public final HealthKitDictQuery createFromParcel(Parcel parcel) {
            HealthKitDictQuery healthKitDictQuery = new HealthKitDictQuery(parcel);
            // This read must come after the constructor, because the superclass constructor has to
            // consume its own fields first or the bundle would be read from the wrong position.
            healthKitDictQuery.e = parcel.readBundle();
            return healthKitDictQuery;
        }

        @Override // android.os.Parcelable.Creator
        public final HealthKitDictQuery[] newArray(int i) {
            // Sizes outside 0..65535 return an empty array instead of throwing. For example,
            // newArray(70000) gives length 0.
            if (i > 65535 || i < 0) {
                return new HealthKitDictQuery[0];
            }
            return new HealthKitDictQuery[i];
        }
    };
    public Bundle e;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeBundle(this.e);
    }

    public HealthKitDictQuery(Parcel parcel) {
        super(parcel);
    }
}
