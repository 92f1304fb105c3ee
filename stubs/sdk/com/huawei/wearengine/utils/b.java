package com.huawei.wearengine.utils;

import android.content.Context;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Holder of the application context the clients use (the app sets a_3 before it gets a client).
 */
public final class b {
    public static Context a_3;

    private b() {
    }
}
