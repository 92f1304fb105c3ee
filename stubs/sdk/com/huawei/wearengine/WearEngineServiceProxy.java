package com.huawei.wearengine;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Marker of the service proxies (OtaServiceProxy in the tree implements it); no member is called.
 */
public interface WearEngineServiceProxy {
}
