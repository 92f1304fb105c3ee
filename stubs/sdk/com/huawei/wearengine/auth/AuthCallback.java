package com.huawei.wearengine.auth;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Answer of the permission screen: a() when cancelled, b(granted) when permissions were granted.
 */
public interface AuthCallback {
    void a();

    void b(Permission[] permissions);
}
