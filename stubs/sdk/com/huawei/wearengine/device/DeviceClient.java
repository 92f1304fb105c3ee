package com.huawei.wearengine.device;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.wearengine.HealthApp;

import java.util.List;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Device queries. The app keeps the shared client in b and sets its proxy a. a() lists the wearables bound to the
 * phone in Huawei Health (HealthApp, on the context the app hands in as utils.b.a_3): a phone without it has none.
 */
public class DeviceClient {
    public static volatile DeviceClient b;

    public DeviceServiceProxy a;

    public Task<List<Device>> a() {
        TaskCompletionSource<List<Device>> source = new TaskCompletionSource<>();
        source.setResult(HealthApp.bound(com.huawei.wearengine.utils.b.a_3));
        return source.getTask();
    }
}
