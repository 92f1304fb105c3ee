/*
 * Concrete subclass of the check-callback stub, built through a package-private no-argument
 * constructor.
 */
package com.huawei.wearengine.ota;

import com.huawei.wearengine.ota.CheckBinderCallback.CheckBinderCallbackStub;

class CheckCallbackStubImpl extends CheckBinderCallbackStub {
    CheckCallbackStubImpl() {
    }
}
