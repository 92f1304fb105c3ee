/*
 * Callable that validates the device-list callback with Preconditions2.checkNotNull. If a
 * WearEngineException escapes, it checks the callback again and looks up the message for the
 * exception's errorCode.
 */
package com.huawei.wearengine.ota;

import com.huawei.wearengine.WearEngineException;
import com.huawei.wearengine.common.Preconditions2;
import com.huawei.wearengine.common.WearEngineErrorCode;

import java.util.concurrent.Callable;

class DeviceListCallbackCheck implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        try {
            Preconditions2.checkNotNull(null, "deviceListCallback must not be null");
            throw null;
        } catch (WearEngineException e) {
            Preconditions2.checkNotNull(null, "deviceListCallback must not be null");
            WearEngineErrorCode.getErrorMessage(e.errorCode);
            throw null;
        }
    }
}
