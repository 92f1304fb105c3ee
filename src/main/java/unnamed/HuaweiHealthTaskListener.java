/*
 * Receives the outcome of a Huawei health task and forwards it, together with the stored callback,
 * to a static handler on HuaweiHealthSdkManager. Failures take a single path regardless of kind.
 * On success, the kind chooses the handler and the task's result value is discarded.
 */
package unnamed;

import cn.solmeza.tanxian.app.manager.sdk.HuaweiHealthSdkManager;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function0;

public final class HuaweiHealthTaskListener
implements OnSuccessListener,
OnFailureListener {
    public final HuaweiHealthSdkManager manager;
    public final Function0 callback;
    /**
     * Consulted only on success: 0 runs onHeartRateReadStarted, 1 runs finishStopHeartRateRead,
     * and any other value runs onNotifySucceeded.
     */
    public final int callbackKind;

    public HuaweiHealthTaskListener(HuaweiHealthSdkManager huaweiHealthSdkManager, Function0 function0, int callbackKind) {
        this.callbackKind = callbackKind;
        this.manager = huaweiHealthSdkManager;
        this.callback = function0;
    }

    @Override
    public void onFailure(Exception exception) {
        // Every failure goes to the stop-read failure handler, whatever kind the listener was
        // built with.
        HuaweiHealthSdkManager.onStopHeartRateReadFailed(this.manager, this.callback, exception);
    }

    @Override
    public void onSuccess(Object object) {
        switch (this.callbackKind) {
            default: {
                HuaweiHealthSdkManager.onNotifySucceeded(this.manager, this.callback);
                return;
            }
            case 1: {
                HuaweiHealthSdkManager.finishStopHeartRateRead(this.manager, this.callback);
                return;
            }
            case 0:
        }
        HuaweiHealthSdkManager.onHeartRateReadStarted(this.manager, this.callback);
    }
}
