/*
 * Chains wear device sign-in and device loading by creating new instances of itself with the next
 * kind at each step. The sign-in intent's result comes back to a kind-1 instance. That instance
 * checks the parsed sign-in result and stores the engine login flag. It then asks the health SDK
 * manager for wear permission and devices, sending success and failure to new instances that
 * update the screen.
 */
package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResult
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.ui.activity.mine.MineAddWearDeviceActivity
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.wearengine.device.Device

// Kind 0 launches the sign-in intent, 1 handles its result, 2 receives the loaded devices, any other kind a load error.
class MineAddWearDeviceCallback(val activity: MineAddWearDeviceActivity, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val authIntent = p1 as Intent
        activity.launchForResult(authIntent, MineAddWearDeviceCallback(activity, 1))
            }
            1 -> {
                val authResult = p1 as ActivityResult
        val data = authResult.data
        val huaweiHealthSdkManager = activity.huaweiHealthSdkManager
        val onSuccess = MineAddWearDeviceCallback(activity, 2)
        val onFailure = MineAddWearDeviceCallback(activity, 3)
        // When the parsed result's check fails, no permission or device request is made and the
        // failure step gets a fixed message.
        if (!AccountAuthManager.parseAuthResultFromIntent(data).f()) {
            onFailure("初始化失败")
        } else {
            // The flag is saved before the permission request, so it stays set even if loading
            // later fails.
            huaweiHealthSdkManager.saveEngineLoginFlag()
            // Both lambdas pass their argument straight through, so the success value must be a
            // device list and the failure value a String.
            huaweiHealthSdkManager.requestWearPermissionAndLoadDevices(activity, { onSuccess(it) }, { onFailure(it) })
        }
            }
            2 -> {
                // The element type is not checked by this cast, so a wrong element type surfaces
                // only when an item is used.
                val devices = p1 as List<Device>
        activity.showToast(activity.getString(R.string.mine_wear_loaded))
        activity.showDevices(devices)
            }
            else -> {
                val message = p1 as String
        activity.showToast(activity.getString(R.string.mine_wear_load_failed))
        activity.showErrorMessage(message)
            }
        }
    }
}
