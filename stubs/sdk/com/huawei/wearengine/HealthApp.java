package com.huawei.wearengine;

import android.content.Context;

import com.huawei.wearengine.device.Device;
import com.huawei.wearengine.sensor.DataResult;
import com.huawei.wearengine.sensor.Sensor;
import com.huawei.wearengine.sensor.SensorReadCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/*
 * Stand-in for the Huawei Health app's side of the WearEngine SDK (com.huawei.wearengine), which no registry serves.
 * The SDK reaches wearables through Huawei Health on the phone. Where the package manager holds it (com.huawei.health),
 * the stand-ins play that app: bind(context, name, model) binds a connected wearable to the phone (the host's part, as
 * a user pairs a watch in Health), heartRate(context, bpm) hands a heart-rate reading of the wearables to every running
 * sensor read (as the host hands GPS fixes to the LocationManager). Without Health the SDK sees none of it. State is
 * kept per application (one phone).
 */
public final class HealthApp {
    public static final String PACKAGE = "com.huawei.health";
    private static final Map<Context, HealthApp> PHONES = new WeakHashMap<>();

    private final List<Device> bound = new ArrayList<>();
    private final Map<String, SensorReadCallback> reads = new LinkedHashMap<>();

    private HealthApp() {
    }

    private static synchronized HealthApp of(Context context) {
        return PHONES.computeIfAbsent(context.getApplicationContext(), c -> new HealthApp());
    }

    public static boolean installedOn(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Host: binds a connected wearable to the phone in Health. */
    public static synchronized Device bind(Context context, String name, String model) {
        Device device = new Device();
        device.a = name;
        device.b = UUID.randomUUID().toString();
        device.c = model;
        device.e = 2;
        of(context).bound.add(device);
        return device;
    }

    /** Host: a heart-rate reading of the wearables, passed on to each running read. */
    public static void heartRate(Context context, float bpm) {
        List<SensorReadCallback> callbacks;
        synchronized (HealthApp.class) {
            callbacks = new ArrayList<>(of(context).reads.values());
        }
        for (SensorReadCallback callback : callbacks) {
            callback.b(0, new DataResult(Sensor.HEART_RATE, bpm));
        }
    }

    /** The wearables bound in Health; none without it. */
    public static synchronized List<Device> bound(Context context) {
        return installedOn(context) ? new ArrayList<>(of(context).bound) : new ArrayList<>();
    }

    public static synchronized boolean isBound(Context context, Device device) {
        if (context == null || device == null) {
            return false;
        }
        for (Device d : bound(context)) {
            if (d.b.equals(device.b)) {
                return true;
            }
        }
        return false;
    }

    public static synchronized void startRead(Context context, Device device, SensorReadCallback callback) {
        of(context).reads.put(device.b, callback);
    }

    public static synchronized void stopRead(Context context, Device device) {
        of(context).reads.remove(device.b);
    }
}
