/*
 * Fetches marker scenes for a set of overlay keys around a map center, stores them in the shared
 * overlay marker cache and redraws the markers, and drops results from a stale request or for
 * hidden overlays.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.HomeMapScene
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.maplib.core.GeoPoint

internal suspend fun HomeViewModel.refreshMapMarkerOverlays(
    requestId: Int,
    overlayKeys: LinkedHashSet<String>,
    center: GeoPoint,
    zoomLevel: Int
) {
    val markerResult = runCatching {
        homeRepository.getHomeMapMarkerScene(
            origin = center,
            zoom = zoomLevel,
            visibleOverlayKeys = overlayKeys
        )
    }.getOrElse { throwable ->
        NetworkResult.Failure(message = "地图点位加载失败", throwable = throwable)
    }
    // Only a result whose requestId still matches markerOverlayGeneration is applied.
    if (requestId != markerOverlayGeneration) {
        return
    }
    val activeOverlayKeys = overlaySelection.visibleKeys
    // The result is applied only if at least one requested key is still visible, and an empty key
    // set is ignored.
    if (overlayKeys.isEmpty() || overlayKeys.none { it in activeOverlayKeys }) {
        return
    }
    when (markerResult) {
        is NetworkResult.Success -> {
            overlayMarkerCache = overlayMarkerCache.replaceOverlays(
                keys = overlayKeys,
                scene = markerResult.data ?: HomeMapScene()
            )
            refreshOverlayMarkers()
        }

        is NetworkResult.Failure -> {
            // 加载失败时保留已缓存的点位
        }
    }
}
