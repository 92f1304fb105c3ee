package com.huawei.wearengine.notify;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.wearengine.HealthApp;
import com.huawei.wearengine.WearEngineException;
import com.huawei.wearengine.common.WearEngineErrorCode;
import com.huawei.wearengine.device.Device;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Notify client (a() gives the shared one). Sending (b) succeeds to a wearable bound in Huawei Health (HealthApp;
 * no button is ever pressed on it) and fails to any other: no wearable is connected.
 */
public class NotifyClient {
    private static final NotifyClient INSTANCE = new NotifyClient();

    public static NotifyClient a() {
        return INSTANCE;
    }

    public Task<Void> b(Device device, Notification notification) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (HealthApp.isBound(com.huawei.wearengine.utils.b.a_3, device)) {
            source.setResult(null);
            return source.getTask();
        }
        source.setException(new WearEngineException(WearEngineErrorCode.ERROR_CODE_DEVICE_IS_NOT_CONNECTED));
        return source.getTask();
    }
}
