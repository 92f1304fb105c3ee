/*
 * Forwards a search keyword to the activity's showSearchKeyword unchanged.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

fun MineAddWearDeviceActivity.searchDevicesKeyword(keyword: String) {
    showSearchKeyword(keyword)
}
