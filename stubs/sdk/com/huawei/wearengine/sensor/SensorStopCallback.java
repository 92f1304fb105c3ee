package com.huawei.wearengine.sensor;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Told the error code of stopping an asynchronous sensor read.
 */
public interface SensorStopCallback {
    void a(int errorCode);
}
