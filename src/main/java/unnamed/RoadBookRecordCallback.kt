/*
 * Reacts to results on the road book record screen. After a location permission request, it either
 * shows a guide toast or recenters the map and handles any location snapshot. After a launched
 * activity returns RESULT_OK, the view model reloads its local settings.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordActivity
import cn.solmeza.tanxian.baselib.permission.PermissionOutcome
import cn.solmeza.tanxian.maplib.core.MapRecenterStatus
import kotlinx.coroutines.flow.update

// Kind 0 handles the location permission outcome, any other kind an activity result that refreshes the route settings.
class RoadBookRecordCallback(val activity: RoadBookRecordActivity, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val permissionOutcome = result as PermissionOutcome
        // Any single denied permission, even one out of several, shows the guide and skips
        // recentering.
        if (permissionOutcome.deniedPermissions.isNotEmpty()) {
            activity.showToast(activity.getString(R.string.common_location_permission_denied_guide))
        } else {
            val recenterResult = activity.mapFragment.recenter()
            // A snapshot is handled whenever present, even if the status below is UNAVAILABLE.
            recenterResult.snapshot?.let(activity::handleLocationSnapshot)
            // With permission granted, an UNAVAILABLE status still shows the same guide toast as a
            // denial.
            if (recenterResult.status == MapRecenterStatus.UNAVAILABLE) {
                activity.showToast(activity.getString(R.string.common_location_permission_denied_guide))
            }
        }
            }
            else -> {
                val activityResult = result as ActivityResult
        // Cancelled or any other result codes leave the settings as they were.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activity.viewModel.refreshLocalSettings()
        }
            }
        }
    }
}
