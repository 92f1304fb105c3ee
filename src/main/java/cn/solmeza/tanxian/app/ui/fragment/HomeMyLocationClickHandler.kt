/*
 * Handles the map recenter result after the locate button is tapped. Only a final result for a
 * pending request is acted on. It clears recenterPending and cancels the pending recenter, so any
 * later result is ignored until the flag is set again.
 */
package cn.solmeza.tanxian.app.ui.fragment

import cn.solmeza.tanxian.app.data.model.HomeLocationStatus
import cn.solmeza.tanxian.maplib.core.MapRecenterResult
import cn.solmeza.tanxian.maplib.core.MapRecenterStatus
import cn.solmeza.tanxian.maplib.location.hasValidPoint
import cn.solmeza.tanxian.maplib.location.isLive

/** 点击定位按钮后，处理地图重新定位的结果。 */
internal class HomeMyLocationClickHandler(
    private val receiver: HomeFragment
) : (MapRecenterResult) -> Unit {
    override operator fun invoke(result: MapRecenterResult) {
        if (result.status == MapRecenterStatus.REFRESHING || !receiver.recenterPending) return
        receiver.recenterPending = false
        receiver.cancelPendingRecenter()
        receiver.mapViewState = result.viewState
        when (result.status) {
            MapRecenterStatus.CENTERED -> {
                // Only a live snapshot with a valid point reaches the view model and the compass,
                // which gets text such as "30.5,114.3". Nearby content is refreshed even when the
                // snapshot is rejected.
                result.snapshot?.takeIf { it.hasValidPoint() && it.isLive }?.let { snapshot ->
                    receiver.viewModel.onLocationUpdated(snapshot)
                    snapshot.point?.let { point ->
                        receiver.binding.locateCompassView.setSelfLatLng("${point.latitude},${point.longitude}")
                    }
                }

                receiver.refreshNearby()
            } //刷新成功

            MapRecenterStatus.REFRESHING -> {} //刷新中
            MapRecenterStatus.UNAVAILABLE -> { //刷新失败（未获取到定位）
                receiver.viewModel.setLocationStatus(HomeLocationStatus.UNAVAILABLE)
                receiver.showToast(receiver.getString(2131951927))
            }
        }
    }
}
