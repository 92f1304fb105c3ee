/*
 * Receives map callbacks for the unpublished route edit screen and forwards only two of them to
 * the activity, while the rest do nothing.
 */
package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapDrawState
import cn.solmeza.tanxian.maplib.core.MapEventListener
import cn.solmeza.tanxian.maplib.core.MapViewState

/** 地图事件回调，转发到未发布路书编辑页。 */
internal class RoadBookUnpublishedRouteEditMapListener(
    private val activity: RoadBookUnpublishedRouteEditActivity
) : MapEventListener {
    override fun onError(code: String?, message: String?) = Unit

    override fun onMapReady() {
        // 编辑路线时地图手势不交给外层滚动容器
        if (activity.isRouteEditing) {
            // This is applied only if route editing is already on when the map becomes ready, and
            // turning editing on later is not handled here.
            activity.binding.nsvContent.requestDisallowInterceptTouchEvent(true)
        }
    }

    override fun onMapLoaded() = Unit

    override fun onViewStateChanged(viewState: MapViewState) {
        // Every view-state change re-renders from the view model's latest UI state and ignores
        // viewState itself.
        activity.renderState(activity.viewModel.uiState.value)
    }

    override fun onCameraStart(state: MapViewState?) = Unit

    override fun onCameraMove(state: MapViewState?) = Unit

    override fun onCameraIdle(state: MapViewState) = Unit

    override fun onDrawStateChanged(drawState: MapDrawState) = Unit

    override fun onMapClick(point: GeoPoint?) = Unit
}
