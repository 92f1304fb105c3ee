/*
 * Subclass of the service-connection callback stub. As a Binder object it receives
 * onServiceConnect when the other side invokes it.
 */
package com.huawei.wearengine.ota;

import com.huawei.wearengine.connect.ServiceConnectCallback;

class OtaClient$1 extends ServiceConnectCallback.Stub {
    OtaClient$1() {
    }

    @Override // com.huawei.wearengine.connect.ServiceConnectCallback
    public final void onServiceConnect() {
        throw null;
    }
}
