package com.huawei.wearengine.monitor;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * A device state that can be monitored, named by a: b the connection status, c the wear status.
 */
public class MonitorItem {
    public static final MonitorItem b = new MonitorItem("connectionStatus");
    public static final MonitorItem c = new MonitorItem("wearStatus");

    public final String a;

    private MonitorItem(String name) {
        this.a = name;
    }
}
