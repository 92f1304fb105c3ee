package com.huawei.wearengine.auth;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * WearEngine permissions the app requests: b device manager, c notify, d sensor, e wear user status.
 */
public final class Permission {
    public static final Permission b = new Permission("device_manager");
    public static final Permission c = new Permission("notify");
    public static final Permission d = new Permission("sensor");
    public static final Permission e = new Permission("wear_user_status");

    private final String name;

    private Permission(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
