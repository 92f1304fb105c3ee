package com.huawei.wearengine.notify;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Layout of a wearable notification; a is its template id.
 */
public class NotificationTemplate {
    public static final NotificationTemplate NOTIFICATION_TEMPLATE_NO_BUTTON = new NotificationTemplate(50);
    public static final NotificationTemplate NOTIFICATION_TEMPLATE_TWO_BUTTONS = new NotificationTemplate(52);

    public final int a;

    private NotificationTemplate(int templateId) {
        this.a = templateId;
    }
}
