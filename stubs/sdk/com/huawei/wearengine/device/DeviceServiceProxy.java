package com.huawei.wearengine.device;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Proxy to the device service; the app creates the shared instance d and hands it to DeviceClient.
 */
public class DeviceServiceProxy {
    public static volatile DeviceServiceProxy d;
}
