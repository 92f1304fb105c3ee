/*
 * Shows loading, sends the marker payload to the open routine for its type, and hides loading
 * afterward; official-route markers open nothing.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.HomeMapMarkerPayload

/**
 * 统一地图 Marker 详情加载入口，加载期间显示加载态。
 */
internal suspend fun HomeViewModel.openHomeMapMarkerDetail(payload: HomeMapMarkerPayload) {
    showLoading()
    try {
        when (payload) {
            is HomeMapMarkerPayload.NearbyUser -> openNearbyUserMarker(payload.userId)
            is HomeMapMarkerPayload.Rescuer -> openRescuerMarker(payload.id, payload.type)
            is HomeMapMarkerPayload.SosTask -> openSosMarker(payload.sosId)
            is HomeMapMarkerPayload.Material -> openMaterialMarker(payload.materialId)
            is HomeMapMarkerPayload.OfficialRoute -> Unit
        }
    } finally {
        // In finally, so loading clears even when a handler throws or the coroutine is cancelled.
        hideLoading()
    }
}
