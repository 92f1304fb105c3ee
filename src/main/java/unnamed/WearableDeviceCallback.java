/*
 * Callbacks for the wearable devices screen, each bound to one position in the activity's device
 * list. Selector 0 reports a failed start. It closes the loading dialog, shows the message, clears
 * isStart, saves the list and refreshes the adapter. Selector 1 stores a sensor as JSON on the
 * bean. Any other selector shows a message and clears the stored sensor JSON.
 */
package unnamed;

import cn.solmeza.tanxian.app.data.model.MineWearableDeviceBean;
import cn.solmeza.tanxian.app.ui.activity.mine.MineWearableDevicesActivity;
import cn.solmeza.tanxian.baselib.ui.dialog.RequestLoadingDialogController;

import com.huawei.wearengine.sensor.Sensor;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WearableDeviceCallback implements Function1 {
    public final int type;

    public final MineWearableDevicesActivity activity;
    /**
     * This index is fixed at creation. If the list changes before the callback runs, it can point
     * at a different bean or lie out of range.
     */
    public final int position;

    public WearableDeviceCallback(MineWearableDevicesActivity mineWearableDevicesActivity, int position, int type) {
        this.type = type;
        this.activity = mineWearableDevicesActivity;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                String message = (String) obj;
                // getClass() throws NullPointerException on a null message before any UI change.
                message.getClass();
                MineWearableDevicesActivity mineWearableDevicesActivity = this.activity;
                mineWearableDevicesActivity.getLoadingDialog().dismiss();
                mineWearableDevicesActivity.showToast(message);
                ArrayList arrayList = mineWearableDevicesActivity.beans;
                int index = this.position;
                // Positions outside 0 to size-1, such as -1, skip the update. The dialog is still
                // dismissed and the toast still shown.
                if (index >= 0 && index < arrayList.size()) {
                    MineWearableDeviceBean bean = (MineWearableDeviceBean) arrayList.get(index);
                    // Only isStart changes: the read did not start.
                    arrayList.set(index, bean.copy(bean.getName(), bean.getAddDeviceTime(), bean.getEnable(), false, bean.getUuid(), bean.getDeviceJson(), bean.getSensorJson(), bean.getRawItemJson()));
                    // The same edited list is first saved to the store and then handed to the
                    // adapter.
                    mineWearableDevicesActivity.getWearableDeviceStore().saveSelectedDevices(arrayList);
                    mineWearableDevicesActivity.getAdapter().replaceItems(arrayList);
                }
                break;
            case 1:
                Sensor sensor = (Sensor) obj;
                // Only the sensor JSON changes, set from the store's serialization of the sensor.
                // The bounds handling is left to updateBeanAt.
                this.activity.updateBeanAt(this.position, bean -> bean.copy(bean.getName(), bean.getAddDeviceTime(), bean.getEnable(), bean.isStart(), bean.getUuid(), bean.getDeviceJson(), this.activity.getWearableDeviceStore().sensorToJson(sensor), bean.getRawItemJson()));
                return Unit.INSTANCE;
            default:
                String message2 = (String) obj;
                message2.getClass();
                MineWearableDevicesActivity mineWearableDevicesActivity2 = this.activity;
                mineWearableDevicesActivity2.showToast(message2);
                // The sensor JSON is set to an empty string. Unlike case 0, the loading dialog is
                // not touched.
                mineWearableDevicesActivity2.updateBeanAt(this.position, bean -> bean.copy(bean.getName(), bean.getAddDeviceTime(), bean.getEnable(), bean.isStart(), bean.getUuid(), bean.getDeviceJson(), "", bean.getRawItemJson()));
                break;
        }
        return Unit.INSTANCE;
    }
}
