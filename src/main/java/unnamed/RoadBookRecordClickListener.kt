/*
 * Dispatches clicks on the road-book recording screen by action index to the activity, its map
 * fragment, its view model and its permission manager. Actions 0, 7, 10, 11 and 12 onward drive
 * the record session (back, start, pause, resume, stop), and 1 and 2 zoom the map. Actions 3, 5, 8
 * and 9 request permissions with a callback that handles the result, 4 fits the map to the track,
 * and 6 opens the settings screen for a result.
 */
package unnamed

import android.content.Intent
import android.view.View
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordCallback
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordSettingsActivity
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordEvent
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordViewModel
import cn.solmeza.tanxian.baselib.permission.PermissionGroup
import kotlinx.coroutines.flow.update

class RoadBookRecordClickListener(
    val activity: RoadBookRecordActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Back during a started session pauses recording instead of leaving the screen.
                if (activity.uiState.sessionStarted) {
                    activity.viewModel.pauseRecord()
                } else {
                    activity.finish()
                }
            }
            1 -> activity.mapFragment.zoomIn()
            2 -> activity.mapFragment.zoomOut()
            3 -> activity.permissionManager.request(PermissionGroup.LOCATION_FOREGROUND, "road_book_record_location", unnamed.RoadBookRecordCallback(activity, 0))
            4 -> {
                // Only entries flagged as track points count, so three entries with one flagged
                // give a single point to fit.
                val points = activity.uiState.trackPoints.filter { it.trackPoint }.map { it.point }
                if (points.isNotEmpty()) {
                    // While recording, the track layer is prepared and the record controls are
                    // disabled before the camera fit, and the live track is shown after it.
                    if (activity.uiState.recording) {
                        activity.prepareTrackLayer()
                        activity.setRecordControlsEnabled(false)
                    }
                    activity.mapFragment.fitPoints(activity.resources.getDimensionPixelSize(R.dimen.dp_80), points)
                    if (activity.uiState.recording) {
                        activity.showLiveTrack()
                    }
                } else {
                    activity.showToast(activity.getString(R.string.road_book_no_track))
                }
            }
            5 -> {
                // True when locationRequested is already set or foreground location is not yet
                // granted, so a granted permission that was not yet requested gives false.
                val firstRequest = activity.locationRequested ||
                    !activity.permissionManager.isGroupGranted(PermissionGroup.LOCATION_FOREGROUND)
                activity.permissionManager.request(
                    PermissionGroup.LOCATION_FOREGROUND,
                    "road_book_record_location",
                    LocationPermissionResultHandler(1, activity, firstRequest),
                )
            }
            6 -> {
                val settings = activity.uiState.routeSettings
                // Without route settings there is nothing to edit, so a toast replaces the launch.
                if (settings == null) {
                    activity.showToast(activity.getString(R.string.road_book_settings_unavailable))
                } else {
                    activity.launchForResult(
                        Intent(activity, RoadBookRecordSettingsActivity::class.java)
                            .putExtra("route_settings", settings),
                        unnamed.RoadBookRecordCallback(activity, 1),
                    )
                }
            }
            7 -> activity.startRecord()
            // These two use the imported RoadBookRecordCallback, not the same-named class from
            // this package that actions 3 and 6 use.
            8 -> activity.permissionManager.request(PermissionGroup.RECORD_AUDIO, "road_book_record_audio", RoadBookRecordCallback(activity, 0))
            9 -> activity.permissionManager.request(PermissionGroup.VIDEO_RECORD, "road_book_record_camera", RoadBookRecordCallback(activity, 1))
            10 -> activity.viewModel.pauseRecord()
            11 -> {
                val state = activity.uiState
                // Resume applies only to a started, paused session, and in any other state this
                // click does nothing.
                if (state.sessionStarted && state.paused) {
                    activity.viewModel.resumeRecord()
                    activity.refreshActionState()
                }
            }
            else -> {
                activity.viewModel.stopRecord()
            }
        }
    }
}
