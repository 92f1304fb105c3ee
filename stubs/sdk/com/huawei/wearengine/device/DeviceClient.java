package com.huawei.wearengine.device;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Device queries. The app keeps the shared client in b and sets its proxy a. a() lists the bonded wearables:
 * a phone without the Huawei Health service has none, so the list is empty.
 */
public class DeviceClient {
    public static volatile DeviceClient b;

    public DeviceServiceProxy a;

    public Task<List<Device>> a() {
        TaskCompletionSource<List<Device>> source = new TaskCompletionSource<>();
        source.setResult(new ArrayList<>());
        return source.getTask();
    }
}
