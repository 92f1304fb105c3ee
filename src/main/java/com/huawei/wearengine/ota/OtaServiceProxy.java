/*
 * Implements both the OtaManager operations and WearEngineServiceProxy, so one object can stand
 * wherever either type is expected. It carries no fields, and its asBinder returns null, so it
 * exposes no binder of its own for other processes to call.
 */
package com.huawei.wearengine.ota;

import android.os.IBinder;

import com.huawei.wearengine.OtaManager;
import com.huawei.wearengine.WearEngineServiceProxy;

public class OtaServiceProxy implements OtaManager, WearEngineServiceProxy {
    @Override
    public final IBinder asBinder() {
        // Returning null means callers cannot get a binder from this object to pass across
        // processes.
        return null;
    }

    @Override // com.huawei.wearengine.OtaManager
    public final void checkUpgrade() {
        throw null;
    }

    @Override // com.huawei.wearengine.OtaManager
    public final int getApiVersion() {
        throw null;
    }

    @Override // com.huawei.wearengine.OtaManager
    public final void getConnectedDevices() {
        throw null;
    }

    @Override // com.huawei.wearengine.OtaManager
    public final int getServiceVersion() {
        throw null;
    }

    @Override // com.huawei.wearengine.OtaManager
    public final void getUpgradeStatus() {
        throw null;
    }

    @Override // com.huawei.wearengine.OtaManager
    public final void registerUpgradeStatusCallback() {
        throw null;
    }

    @Override // com.huawei.wearengine.OtaManager
    public final void unregisterUpgradeStatusCallback() {
        throw null;
    }

    @Override // com.huawei.wearengine.OtaManager
    public final void upgradeDevice() {
        throw null;
    }
}
