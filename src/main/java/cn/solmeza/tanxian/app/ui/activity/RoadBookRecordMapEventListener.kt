/*
 * Forwards map callbacks into the record activity. Readiness restarts unforced location follow
 * during recording, and load completion goes to handleMapLoaded. Camera-start and view-state
 * changes pass any location snapshot on. All other events are ignored.
 */
package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapDrawState
import cn.solmeza.tanxian.maplib.core.MapEventListener
import cn.solmeza.tanxian.maplib.core.MapViewState

/**
 * 路书记录地图事件监听
 */
class RoadBookRecordMapEventListener(
    private val activity: RoadBookRecordActivity
) : MapEventListener {

    /**
     * Cancels any pending delayed restore first, so it cannot resume follow a second time after
     * this restart.
     */
    override fun onMapReady() = if (activity.uiState.recording) {
        activity.cancelFollowRestore()
        activity.startLocationFollow(force = false)
    } else Unit

    override fun onMapLoaded() = activity.handleMapLoaded()

    override fun onCameraStart(state: MapViewState?) {
        state?.locationSnapshot?.let(activity::handleLocationSnapshot)
    }

    override fun onViewStateChanged(state: MapViewState) {
        state.locationSnapshot?.let(activity::handleLocationSnapshot)
    }

    override fun onCameraMove(state: MapViewState?) = Unit
    override fun onCameraIdle(state: MapViewState) = Unit
    override fun onMapClick(point: GeoPoint?) = Unit
    override fun onDrawStateChanged(state: MapDrawState) = Unit
}
