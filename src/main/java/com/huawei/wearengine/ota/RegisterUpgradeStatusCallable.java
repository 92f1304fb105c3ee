/*
 * Callable for registering an upgrade-status callback. It validates the result callback, then the
 * device, then the status callback with Preconditions2.checkNotNull, in that order. If a
 * WearEngineException escapes, it checks the result callback again and looks up the message for
 * the exception's errorCode.
 */
package com.huawei.wearengine.ota;

import com.huawei.wearengine.WearEngineException;
import com.huawei.wearengine.common.Preconditions2;
import com.huawei.wearengine.common.WearEngineErrorCode;

import java.util.concurrent.Callable;

class RegisterUpgradeStatusCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        try {
            Preconditions2.checkNotNull(null, "onRegisterResultCallback must not be null");
            Preconditions2.checkNotNull(null, "device must not be null");
            Preconditions2.checkNotNull(null, "upgradeStatusCallBack must not be null");
            throw null;
        } catch (WearEngineException e) {
            Preconditions2.checkNotNull(null, "onRegisterResultCallback must not be null");
            WearEngineErrorCode.getErrorMessage(e.errorCode);
            throw null;
        }
    }
}
