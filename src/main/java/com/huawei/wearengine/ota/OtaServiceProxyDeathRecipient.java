/*
 * Receives binderDied from Android once the binder it was linked to through linkToDeath goes away.
 * Its only constructor is package-private.
 */
package com.huawei.wearengine.ota;

import android.os.IBinder;

class OtaServiceProxyDeathRecipient implements IBinder.DeathRecipient {
    OtaServiceProxyDeathRecipient() {
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        throw null;
    }
}
