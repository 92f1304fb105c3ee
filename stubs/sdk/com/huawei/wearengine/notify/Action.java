package com.huawei.wearengine.notify;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Answer to a sent notification: a(notification, errorCode, message) on error, b(notification, button) when the
 * user pressed a button.
 */
public interface Action {
    void a(Notification notification, int errorCode, String message);

    void b(Notification notification, int button);
}
