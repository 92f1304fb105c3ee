/*
 * Routes a failed Huawei Health task to the matching static failure handler on
 * HuaweiHealthSdkManager. The manager, the caller's callback and the exception are passed on
 * unchanged, and any reporting back through the callback is left to that handler.
 */
package unnamed;

import cn.solmeza.tanxian.app.manager.sdk.HuaweiHealthSdkManager;

import com.huawei.hmf.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

public final class HuaweiHealthFailureListener implements OnFailureListener {
    /**
     * 0 is the heart-rate read, 1 the sensor list, 2 the permission request and 3 the device
     * search; 4 and any other value go to the notify handler.
     */
    public final int kind;
    public final HuaweiHealthSdkManager manager;
    public final Function1 callback;

    public HuaweiHealthFailureListener(HuaweiHealthSdkManager huaweiHealthSdkManager, Function1 function1, int i) {
        this.kind = i;
        this.manager = huaweiHealthSdkManager;
        this.callback = function1;
    }

    @Override // com.huawei.hmf.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        int i = this.kind;
        Function1 function1 = this.callback;
        HuaweiHealthSdkManager huaweiHealthSdkManager = this.manager;
        switch (i) {
            case 0:
                HuaweiHealthSdkManager.onAsyncHeartRateReadFailed(huaweiHealthSdkManager, function1, exc);
                return;
            case 1:
                HuaweiHealthSdkManager.onSensorListFailed(huaweiHealthSdkManager, function1, exc);
                return;
            case 2:
                HuaweiHealthSdkManager.onPermissionRequestFailed(huaweiHealthSdkManager, function1, exc);
                return;
            case 3:
                HuaweiHealthSdkManager.onDeviceSearchFailed(huaweiHealthSdkManager, function1, exc);
                return;
            default:
                HuaweiHealthSdkManager.onNotifyFailed(huaweiHealthSdkManager, function1, exc);
                return;
        }
    }
}
