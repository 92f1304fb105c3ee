/*
 * Fetches material markers for the visible map area, replaces the material overlay in the shared
 * marker cache and then redraws the overlay markers.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.HomeMapScene
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapVisibleBounds

internal suspend fun HomeViewModel.refreshMaterialOverlay(
    requestId: Int,
    center: GeoPoint,
    zoomLevel: Int,
    visibleBounds: MapVisibleBounds?,
    forceRefresh: Boolean
) {
    val overlayKeys = setOf("material")
    // forceRefresh is passed to the repository as showMarkerMaterials, so the repository gets the
    // force flag under that name.
    val requestResult = runCatching {
        homeRepository.getHomeMaterialMarkerScene(
            origin = center,
            zoom = zoomLevel,
            bounds = visibleBounds,
            showMarkerMaterials = forceRefresh
        )
    }.getOrElse { throwable ->
        NetworkResult.Failure(message = "物资点加载失败", throwable = throwable)
    }
    // The result is dropped if materialOverlayGeneration no longer equals requestId or the
    // material overlay is hidden, and on failure the cached material markers stay.
    if (requestId != materialOverlayGeneration || "material" !in overlaySelection.visibleKeys) {
        return
    }
    when (requestResult) {
        is NetworkResult.Success -> {
            overlayMarkerCache = overlayMarkerCache.replaceOverlays(
                keys = overlayKeys,
                scene = requestResult.data ?: HomeMapScene()
            )
            refreshOverlayMarkers()
        }

        is NetworkResult.Failure -> {
            // 加载失败时保留已缓存的物资点
        }
    }
}
