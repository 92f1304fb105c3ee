package cn.solmeza.tanxian.app.ui.activity.mine;

import cn.solmeza.tanxian.app.data.model.MineWearableDeviceBean;

import com.huawei.wearengine.device.Device;
import com.huawei.wearengine.sensor.Sensor;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the workout sensor found for one selected device. When there is a sensor, it stores the
 * sensor's description in the device list and starts heart rate monitoring.
 */
public final class HeartDeviceSensorCallback implements Function1 {
    public final MineHeartMonitoringActivity activity;
    public final MineHeartMonitoringActivity.SelectedDevice selectedDevice;
    public final Device device;

    public HeartDeviceSensorCallback(MineHeartMonitoringActivity mineHeartMonitoringActivity, MineHeartMonitoringActivity.SelectedDevice selectedDevice, Device device) {
        this.activity = mineHeartMonitoringActivity;
        this.selectedDevice = selectedDevice;
        this.device = device;
    }

    @Override
    public final Object invoke(Object obj) {
        Sensor workoutSensor = (Sensor) obj;
        MineHeartMonitoringActivity mineHeartMonitoringActivity = this.activity;
        if (workoutSensor == null) {
            // The device offers no workout sensor: stop loading and tell the user
            mineHeartMonitoringActivity.getLoadingDialogController().dismiss();
            mineHeartMonitoringActivity.showToast(mineHeartMonitoringActivity.getString(2131952334));
            return Unit.INSTANCE;
        }
        MineHeartMonitoringActivity.SelectedDevice selectedDevice = this.selectedDevice;
        List<MineWearableDeviceBean> list = new ArrayList<>(selectedDevice.getDevices());
        MineWearableDeviceBean bean = selectedDevice.getItem();
        // Replaces the entry at selectedDevice.index with one that also holds the sensor. The
        // index lies within the list, as SelectedDevice guarantees.
        list.set(selectedDevice.getIndex(), bean.copy(bean.getName(), bean.getAddDeviceTime(), bean.getEnable(), bean.isStart(), bean.getUuid(), bean.getDeviceJson(), mineHeartMonitoringActivity.getWearableDeviceStore().sensorToJson(workoutSensor), bean.getRawItemJson()));
        mineHeartMonitoringActivity.getWearableDeviceStore().saveSelectedDevices(list);
        // Monitoring starts only after the store holds the updated entry.
        mineHeartMonitoringActivity.connectDevice(this.device, workoutSensor);
        return Unit.INSTANCE;
    }
}
