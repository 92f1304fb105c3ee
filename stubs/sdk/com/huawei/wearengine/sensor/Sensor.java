package com.huawei.wearengine.sensor;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * A sensor of a wearable: a its name ("HR" for heart rate), c its type (6 = heart rate). HEART_RATE is the heart
 * rate sensor. The app also stores it as JSON through Gson.
 */
public class Sensor {
    public static final Sensor HEART_RATE = new Sensor("HR", 6);

    public String a;
    public int c;

    public Sensor(String name, int type) {
        this.a = name;
        this.c = type;
    }
}
