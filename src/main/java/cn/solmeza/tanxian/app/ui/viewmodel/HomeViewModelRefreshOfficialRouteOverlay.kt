/*
 * Fetches official route markers around the map center, replaces the official route overlay in the
 * shared marker cache and then redraws the overlay markers.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.HomeMapScene
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.maplib.core.GeoPoint

internal suspend fun HomeViewModel.refreshOfficialRouteOverlay(
    requestId: Int,
    center: GeoPoint,
    zoomLevel: Int
) {
    val overlayKeys = setOf("official_route")
    val requestResult = runCatching {
        homeRepository.getHomeOfficialRouteMarkerScene(
            origin = center,
            zoom = zoomLevel
        )
    }.getOrElse { throwable ->
        NetworkResult.Failure(message = "官方路线加载失败", throwable = throwable)
    }
    // Nothing happens, not even a redraw, when officialRouteGeneration no longer equals requestId
    // or the overlay is hidden.
    if (requestId != officialRouteGeneration || "official_route" !in overlaySelection.visibleKeys) {
        return
    }
    // Unlike the other overlay refreshes, a failure here empties the route overlay rather than
    // keeping cached markers.
    when (requestResult) {
        is NetworkResult.Success -> {
            overlayMarkerCache = overlayMarkerCache.replaceOverlays(
                keys = overlayKeys,
                scene = requestResult.data ?: HomeMapScene()
            )
        }

        is NetworkResult.Failure -> {
            // 加载失败时清空官方路线点位
            overlayMarkerCache = overlayMarkerCache.replaceOverlays(
                keys = overlayKeys,
                scene = HomeMapScene(emptyList())
            )
        }
    }
    refreshOverlayMarkers()
}
