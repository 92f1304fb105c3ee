/*
 * Concrete subclass of the upgrade callback stub, built through a package-private no-argument
 * constructor.
 */
package com.huawei.wearengine.ota;

import com.huawei.wearengine.ota.UpgradeBinderCallBack.UpgradeBinderCallBackStub;

class UpgradeCallbackStubImpl extends UpgradeBinderCallBackStub {
    UpgradeCallbackStubImpl() {
    }
}
