package com.huawei.wearengine.notify;

import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * A notification for the wearable, made by Builder: a template id, b package name, c title, d text,
 * e buttons (key -> label), f action; a() builds it.
 */
public class Notification {
    final int templateId;
    final String packageName;
    final String title;
    final String text;
    final Map<Integer, String> buttons;
    final Action action;

    Notification(Builder builder) {
        this.templateId = builder.a;
        this.packageName = builder.b;
        this.title = builder.c;
        this.text = builder.d;
        this.buttons = builder.e == null ? new HashMap<>() : new HashMap<>(builder.e);
        this.action = builder.f;
    }

    public static class Builder {
        public int a;
        public String b;
        public String c;
        public String d;
        public HashMap<Integer, String> e;
        public Action f;

        public Notification a() {
            return new Notification(this);
        }
    }
}
