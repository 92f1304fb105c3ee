package cn.solmeza.tanxian.app.ui.activity.mine

/**
 * Passes the list through unchanged, including an empty one.
 */
fun MineAddWearDeviceActivity.searchDevicesList(devices: List<WearDevice>) {
    showDevices(devices)
}
