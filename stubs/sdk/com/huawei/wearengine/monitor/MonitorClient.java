package com.huawei.wearengine.monitor;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.wearengine.WearEngineException;
import com.huawei.wearengine.common.WearEngineErrorCode;
import com.huawei.wearengine.device.Device;

import java.util.List;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Monitor client (a() gives the shared one). With no wearable connected, registering a listener (c) fails;
 * removing one (d) succeeds, as nothing is registered.
 */
public class MonitorClient {
    private static final MonitorClient INSTANCE = new MonitorClient();

    public static MonitorClient a() {
        return INSTANCE;
    }

    public Task<Void> c(Device device, List<MonitorItem> items, MonitorListener listener) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setException(new WearEngineException(WearEngineErrorCode.ERROR_CODE_DEVICE_IS_NOT_CONNECTED));
        return source.getTask();
    }

    public Task<Void> d(MonitorListener listener) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
