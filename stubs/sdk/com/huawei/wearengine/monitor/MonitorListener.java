package com.huawei.wearengine.monitor;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Told of a monitored item's new data, with the error code of the report.
 */
public interface MonitorListener {
    void a(int errorCode, MonitorItem item, MonitorData data);
}
