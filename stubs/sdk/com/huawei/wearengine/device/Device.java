package com.huawei.wearengine.device;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * A wearable bound to the phone. Fields as the app reads them: a name, b uuid, c model, d product type,
 * e connect state (2 = connected), f reservedness (a JSON text). The app also stores it as JSON through Gson.
 */
public class Device implements Parcelable {
    public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel source) {
            Device device = new Device();
            device.a = source.readString();
            device.b = source.readString();
            device.c = source.readString();
            device.d = source.readInt();
            device.e = source.readInt();
            device.f = source.readString();
            return device;
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    public String a;
    public String b;
    public String c;
    public int d;
    public int e;
    public String f;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeInt(d);
        dest.writeInt(e);
        dest.writeString(f);
    }
}
