/*
 * Lets one object act as the sensor-read, task-success, task-failure and monitor callback for the
 * health SDK manager, forwarding each event to a manager method. The action code fixed at
 * construction picks the target only for failures and successes. Sensor reads and monitor changes
 * go to the same method whatever the code is.
 */
package unnamed;

import cn.solmeza.tanxian.app.manager.sdk.HuaweiHealthSdkManager;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.wearengine.monitor.MonitorData;
import com.huawei.wearengine.monitor.MonitorItem;
import com.huawei.wearengine.monitor.MonitorListener;
import com.huawei.wearengine.sensor.DataResult;
import com.huawei.wearengine.sensor.SensorReadCallback;

public final class HealthSdkCallback implements SensorReadCallback, OnSuccessListener, OnFailureListener, MonitorListener {

    public final HuaweiHealthSdkManager manager;

    public final int action;

    public HealthSdkCallback(HuaweiHealthSdkManager huaweiHealthSdkManager, int i) {
        this.action = i;
        this.manager = huaweiHealthSdkManager;
    }

    @Override
    public void a(int i, MonitorItem monitorItem, MonitorData monitorData) {
        // The int argument is dropped; only the item and the data reach the manager.
        HuaweiHealthSdkManager.onMonitorDataChanged(this.manager, monitorItem, monitorData);
    }

    @Override
    public void b(int i, DataResult dataResult) {
        switch (this.action) {
            case 0:
                // getClass throws NullPointerException on a null result, so the manager never
                // receives a null DataResult. Both branches do the same thing, so the code has no
                // effect here.
                dataResult.getClass();
                this.manager.onSensorDataReceived(i, dataResult);
                return;
            default:
                dataResult.getClass();
                this.manager.onSensorDataReceived(i, dataResult);
                return;
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Code 2 goes to onMonitorRegisterFailed and code 3 to onPermissionCheckFailed. Every
        // other code, including 0 and 1, goes to onRestartHeartRateReadFailed.
        switch (this.action) {
            case 2:
                HuaweiHealthSdkManager.onMonitorRegisterFailed(this.manager, e);
                return;

            case 3:
                HuaweiHealthSdkManager.onPermissionCheckFailed(this.manager, e);
                return;

            default:
                HuaweiHealthSdkManager.onRestartHeartRateReadFailed(this.manager, e);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast to Void fails for any non-null result of another type; for Void tasks the value
        // is null and passes.
        Void result = (Void) obj;
        switch (this.action) {
            // Only code 1 calls saveRegisterState(true); every other code calls
            // onHeartRateReadRestarted.
            case 1:
                this.manager.saveRegisterState(true);
                return;

            default:
                HuaweiHealthSdkManager.onHeartRateReadRestarted(this.manager);
                return;
        }
    }

}
