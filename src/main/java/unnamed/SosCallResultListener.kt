/*
 * Handles two results on the SOS rescue screen, chosen by kind. Kind 0 reads a permission-result
 * map: if fine or coarse location was granted it starts location updates and forwards any last
 * known location, otherwise it shows a toast. Other kinds pass a string to closeSos.
 */
package unnamed

import cn.solmeza.tanxian.app.ui.activity.rescue.MainSosRescueActivity

class SosCallResultListener(
    val activity: MainSosRescueActivity,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                result as Map<String?, Boolean?>
                if (result["android.permission.ACCESS_FINE_LOCATION"] == true || result["android.permission.ACCESS_COARSE_LOCATION"] == true) {
                    // The isLocationListening flag keeps repeated grants from adding the listener
                    // twice, while start runs on every grant.
                    if (!activity.isLocationListening) {
                        activity.locationGateway.addListener(activity.locationListener)
                        activity.isLocationListening = true
                    }
                    activity.locationGateway.start()
                    activity.locationGateway.getLastLocation()?.let(activity::handleLocationSnapshot)
                } else {
                    activity.showToast("请打开相关权权限！")
                }
            }
            else -> {
                result as String
                activity.viewModel.closeSos(result)
            }
        }
    }
}
