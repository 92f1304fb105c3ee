package com.huawei.wearengine.sensor;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * A sensor reading: e the sensor, a() the values, c the per-channel results (DataResult each), d the channel.
 */
public class DataResult {
    public Sensor e;
    public List<DataResult> c = new ArrayList<>();
    public int d;
    private float[] values = new float[0];

    public DataResult() {
    }

    /** A reading of one sensor (HealthApp relays them). */
    public DataResult(Sensor sensor, float... values) {
        this.e = sensor;
        this.values = values;
    }

    public float[] a() {
        return values;
    }
}
