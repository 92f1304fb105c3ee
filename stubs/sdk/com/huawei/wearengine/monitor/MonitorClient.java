package com.huawei.wearengine.monitor;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.wearengine.HealthApp;
import com.huawei.wearengine.WearEngineException;
import com.huawei.wearengine.common.WearEngineErrorCode;
import com.huawei.wearengine.device.Device;

import java.util.List;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Monitor client (a() gives the shared one). Registering a listener (c) succeeds for a wearable bound in Huawei
 * Health (HealthApp; its state never changes, so the listener is not called) and fails for any other, as with no
 * wearable connected; removing one (d) succeeds.
 */
public class MonitorClient {
    private static final MonitorClient INSTANCE = new MonitorClient();

    public static MonitorClient a() {
        return INSTANCE;
    }

    public Task<Void> c(Device device, List<MonitorItem> items, MonitorListener listener) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (HealthApp.isBound(com.huawei.wearengine.utils.b.a_3, device)) {
            source.setResult(null);
            return source.getTask();
        }
        source.setException(new WearEngineException(WearEngineErrorCode.ERROR_CODE_DEVICE_IS_NOT_CONNECTED));
        return source.getTask();
    }

    public Task<Void> d(MonitorListener listener) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
