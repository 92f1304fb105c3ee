package com.huawei.wearengine.sensor;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.wearengine.HealthApp;
import com.huawei.wearengine.WearEngineException;
import com.huawei.wearengine.common.WearEngineErrorCode;
import com.huawei.wearengine.device.Device;

import java.util.Collections;
import java.util.List;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Sensor client (HiWear.b). For a wearable bound in Huawei Health (HealthApp): listing sensors (b) gives its heart
 * rate sensor, starting a read (a) passes on each heart rate that Health relays, stopping one (c) ends it. For any
 * other device, as with no wearable connected, the three fail with "device is not connected".
 */
public class SensorClient {
    private final Context context;

    public SensorClient(Context context) {
        this.context = context;
    }

    public Task<List<Sensor>> b(Device device) {
        return HealthApp.isBound(context, device) ? done(Collections.singletonList(Sensor.HEART_RATE)) : notConnected();
    }

    public Task<Void> a(Device device, Sensor sensor, SensorReadCallback callback) {
        if (!HealthApp.isBound(context, device)) {
            return notConnected();
        }
        HealthApp.startRead(context, device, callback);
        return done(null);
    }

    public Task<Void> c(Device device, Sensor sensor, SensorStopCallback callback) {
        if (!HealthApp.isBound(context, device)) {
            return notConnected();
        }
        HealthApp.stopRead(context, device);
        callback.a(0);
        return done(null);
    }

    private static <T> Task<T> done(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    private static <T> Task<T> notConnected() {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(new WearEngineException(WearEngineErrorCode.ERROR_CODE_DEVICE_IS_NOT_CONNECTED));
        return source.getTask();
    }
}
