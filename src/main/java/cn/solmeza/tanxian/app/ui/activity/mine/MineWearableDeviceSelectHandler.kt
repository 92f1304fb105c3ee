package cn.solmeza.tanxian.app.ui.activity.mine

import android.view.View
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.MineWearableDeviceBean
import unnamed.WearableDeviceCallback
import unnamed.WearableDeviceSyncAction

/**
 * Invoked with the tapped row's bean and position. Before any branch runs, pendingIndex is set to
 * that position, on every path.
 */
class MineWearableDeviceSelectHandler(
    val activity: MineWearableDevicesActivity
) : (MineWearableDeviceBean, Int) -> Unit {
    override fun invoke(clickedItem: MineWearableDeviceBean, clickedPosition: Int) {
        activity.pendingIndex = clickedPosition
        // A running device is released, and its entry is saved with isStart set to false, in both
        // the store and the adapter.
        if (clickedItem.isStart) {
            activity.releaseDevice(clickedPosition)
            val items = activity.beans
            val clickedIndex = clickedPosition
            // If the position is out of range, the device is still released and the view is still
            // hidden, but nothing is saved.
            if (clickedIndex in items.indices) {
                // copy replaces the element in place, so beans must be a mutable list.
                items[clickedIndex] = items[clickedIndex].copy(isStart = false)
                activity.wearableDeviceStore.saveSelectedDevices(items)
                activity.adapter.replaceItems(items)
            }
            activity.binding.c.visibility = View.GONE
        } else if (!clickedItem.enable || clickedItem.sensorJson.isBlank()) {
            activity.showToast(activity.getString(R.string.mine_device_connect_invalid))
        } else {
            val device = with(activity.wearableDeviceStore) { clickedItem.parseDevice() }
            val sensor = with(activity.wearableDeviceStore) { clickedItem.parseSensor() }
            if (device == null || sensor == null) {
                activity.showToast(activity.getString(R.string.mine_device_connect_invalid))
            } else {
                // The loading dialog is shown before the read starts. The started and failure
                // callbacks carry the position and code 0, and each heart-rate value goes to
                // updateHeartRateView.
                activity.loadingDialog.show(activity.getString(R.string.loading_submitting))
                val startedAction = WearableDeviceSyncAction(clickedPosition, 0, activity)
                val failureCallback = WearableDeviceCallback(activity, clickedPosition, 0)
                activity.huaweiHealthSdkManager.startHeartRateRead(
                    context = activity,
                    device = device,
                    sensor = sensor,
                    onHeartRate = activity::updateHeartRateView,
                    onStarted = { startedAction.invoke() },
                    onFailure = { failureCallback.invoke(it) }
                )
            }
        }
    }
}
