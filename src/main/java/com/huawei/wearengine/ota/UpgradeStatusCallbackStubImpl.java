/*
 * Concrete subclass of the upgrade-status callback stub, built through a package-private
 * no-argument constructor, so it inherits the stub's reply-writing transaction handling.
 */
package com.huawei.wearengine.ota;

import com.huawei.wearengine.ota.UpgradeStatusBinderCallBack.UpgradeStatusBinderCallBackStub;

class UpgradeStatusCallbackStubImpl extends UpgradeStatusBinderCallBackStub {
    UpgradeStatusCallbackStubImpl() {
    }
}
