/*
 * Acts as a Function0 that either finishes a wearable device sync on its activity or checks
 * whether a road-book sync session is still current. The constructor takes the index first and the
 * action id second, and target is cast according to the action.
 */
package unnamed;

import cn.solmeza.tanxian.app.data.model.MineWearableDeviceBean;
import cn.solmeza.tanxian.app.databinding.ActivityMineWearableDevicesBinding;
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookLocalRouteSyncProcessor;
import cn.solmeza.tanxian.app.ui.activity.mine.MineWearableDevicesActivity;
import cn.solmeza.tanxian.baselib.ui.dialog.RequestLoadingDialogController;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WearableDeviceSyncAction implements Function0 {
    public final int actionId;
    public final int index;
    public final Object target;

    public WearableDeviceSyncAction(int i, int i2, Object obj) {
        this.actionId = i2;
        this.target = obj;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int action = this.actionId;
        int index = this.index;
        // For action 0 the target is the devices activity. For any other action it is a
        // RoadBookLocalRouteSyncProcessor.
        Object target = this.target;
        switch (action) {
            case 0:
                MineWearableDevicesActivity mineWearableDevicesActivity = (MineWearableDevicesActivity) target;
                mineWearableDevicesActivity.getLoadingDialog().dismiss();
                ArrayList arrayList = mineWearableDevicesActivity.beans;
                // An index outside the list skips the update, but the loading dialog is still
                // dismissed and view c is still shown.
                if (index >= 0 && index < arrayList.size()) {
                    MineWearableDeviceBean bean = (MineWearableDeviceBean) arrayList.get(index);
                    // Only the fourth copy argument changes, to true. All other fields are copied
                    // from the old bean. The list is then saved and handed to the adapter.
                    arrayList.set(index, bean.copy(bean.getName(), bean.getAddDeviceTime(), bean.getEnable(), true, bean.getUuid(), bean.getDeviceJson(), bean.getSensorJson(), bean.getRawItemJson()));
                    mineWearableDevicesActivity.getWearableDeviceStore().saveSelectedDevices(arrayList);
                    mineWearableDevicesActivity.getAdapter().replaceItems(arrayList);
                }
                ((ActivityMineWearableDevicesBinding) mineWearableDevicesActivity.getBinding()).c.setVisibility(0);
                return unit;
            default:
                // Returns whether the index matches the processor's current session.
                return ((RoadBookLocalRouteSyncProcessor) target).isCurrentSession(index);
        }
    }
}
