package com.huawei.wearengine.monitor;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * A monitored value; b is the status (connection: 2 connected, 3 disconnected, 4 connect failed, 5 deleted;
 * wear: 1 worn).
 */
public class MonitorData {
    public int b;
}
