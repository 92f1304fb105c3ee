/*
 * Concrete subclass of the device-list callback stub, built through a package-private no-argument
 * constructor.
 */
package com.huawei.wearengine.ota;

import com.huawei.wearengine.ota.DeviceListBinderCallback.DeviceListBinderCallbackStub;

class DeviceListCallbackStubImpl extends DeviceListBinderCallbackStub {
    DeviceListCallbackStubImpl() {
    }
}
