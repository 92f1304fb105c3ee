package com.huawei.wearengine.sensor;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.wearengine.WearEngineException;
import com.huawei.wearengine.common.WearEngineErrorCode;
import com.huawei.wearengine.device.Device;

import java.util.List;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Sensor client (HiWear.b). With no wearable connected: listing sensors (b), starting a read (a) and stopping one
 * (c) fail with "device is not connected".
 */
public class SensorClient {
    public Task<List<Sensor>> b(Device device) {
        return notConnected();
    }

    public Task<Void> a(Device device, Sensor sensor, SensorReadCallback callback) {
        return notConnected();
    }

    public Task<Void> c(Device device, Sensor sensor, SensorStopCallback callback) {
        return notConnected();
    }

    private static <T> Task<T> notConnected() {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(new WearEngineException(WearEngineErrorCode.ERROR_CODE_DEVICE_IS_NOT_CONNECTED));
        return source.getTask();
    }
}
