package com.huawei.wearengine;

import android.content.Context;

import com.huawei.wearengine.auth.AuthClient;
import com.huawei.wearengine.common.a;
import com.huawei.wearengine.sensor.SensorClient;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Entry point: a(context) gives the permission client, b(context) the sensor client.
 */
public final class HiWear {
    private HiWear() {
    }

    public static AuthClient a(Context context) {
        a.b(context, "Context must not be null!");
        return new AuthClient(context);
    }

    public static SensorClient b(Context context) {
        a.b(context, "Context must not be null!");
        return new SensorClient(context);
    }
}
