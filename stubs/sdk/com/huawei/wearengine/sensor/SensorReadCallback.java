package com.huawei.wearengine.sensor;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Receives each reading of an asynchronous sensor read, with its error code.
 */
public interface SensorReadCallback {
    void b(int errorCode, DataResult result);
}
