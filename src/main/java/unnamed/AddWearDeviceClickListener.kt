/*
 * Handles a tap on the add-wear-device screen by either opening the web view with a help URL and
 * title, or saving the activity's current device into the wearable device store. The add path
 * reads the store's selected list and rejects a uuid that is already present. Otherwise it appends
 * a new bean and saves the whole list. The outcome then either finishes the screen with RESULT_OK
 * or shows a duplicate toast.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.config.AppBusinessConfig
import cn.solmeza.tanxian.app.data.model.MineWearableDeviceBean
import cn.solmeza.tanxian.app.manager.MineWearableDeviceStore
import cn.solmeza.tanxian.app.ui.activity.CommonWebViewActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineAddWearDeviceActivity
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Kind 0 opens the help article, any other kind adds the connected device to the saved list.
class AddWearDeviceClickListener(val activity: MineAddWearDeviceActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                activity.startActivity(Intent(activity, CommonWebViewActivity::class.java).putExtra("url", AppBusinessConfig.buildApiUrl("content_center/page/article.html?id=142")).putExtra("title", activity.getString(R.string.mine_wear_help_title)))
            }
            else -> {
                // With no current device, a toast is shown and nothing is read from or written to
                // the store.
                val device = activity.device ?: run {
            activity.showToast(activity.getString(R.string.mine_wear_device_invalid))
            return
        }
        val wearableDeviceStore = activity.wearableDeviceStore
        val selectedDevices = wearableDeviceStore.selectedDevices
        // A null value becomes an empty uuid rather than failing.
        val deviceUuid = device.b.orEmpty()
        // The duplicate check runs only for a non-blank uuid, so devices with an empty uuid are
        // always added, even when the list already has entries with an empty uuid; a list holding
        // "abc" rejects a second "abc".
        val result = if (deviceUuid.isNotBlank() && selectedDevices.any { it.uuid == deviceUuid }) {
            MineWearableDeviceStore.AddDeviceResult.DUPLICATE
        } else {
            // toJson is called inside the store's scope, so it is resolved in that scope and not
            // on the device itself.
            val deviceJson = with(wearableDeviceStore) { device.toJson() }.toString()
            // The raw item nests the device JSON as an object, not as a string, and carries the
            // same date and flags as the bean below; the "yyyy-M-dd" pattern leaves the month
            // unpadded but pads the day to two digits.
            val authJson = JSONObject().put("device", JSONObject(deviceJson)).put("addDeviceTime", SimpleDateFormat("yyyy-M-dd", Locale.getDefault()).format(Date())).put("enable", true).put("isStart", false).toString()
            selectedDevices += MineWearableDeviceBean(
                name = device.a.orEmpty(),
                addDeviceTime = SimpleDateFormat("yyyy-M-dd", Locale.getDefault()).format(Date()),
                enable = true,
                isStart = false,
                uuid = deviceUuid,
                deviceJson = deviceJson,
                sensorJson = "",
                rawItemJson = authJson
            )
            // The whole list, including the new bean, is saved in one call.
            wearableDeviceStore.saveSelectedDevices(selectedDevices)
            MineWearableDeviceStore.AddDeviceResult.ADDED
        }
        // Only ADDED closes the screen; a duplicate leaves it open so the user can pick another
        // device.
        when (result) {
            MineWearableDeviceStore.AddDeviceResult.ADDED -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            MineWearableDeviceStore.AddDeviceResult.DUPLICATE -> activity.showToast(activity.getString(R.string.mine_wear_device_duplicated))
        }
            }
        }
    }
}
