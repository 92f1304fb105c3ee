/*
 * Passes a found wear engine device list straight to the activity's showDevices.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import com.huawei.wearengine.device.Device

fun MineAddWearDeviceActivity.searchDevicesList(devices: List<Device>) {
    showDevices(devices)
}
