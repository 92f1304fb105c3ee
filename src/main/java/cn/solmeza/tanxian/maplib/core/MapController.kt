package cn.solmeza.tanxian.maplib.core

import android.os.Bundle
import android.widget.FrameLayout
import unnamed.DispatchLambda

/**
 * 地图实例化后的统一能力接口。
 */
interface MapController {
    val capabilities: MapCapabilities
    val viewState: MapViewState

    fun initialize()

    fun destroy() {}

    fun setPaused(paused: Boolean) {}

    /**
     * Returns null by default, meaning nothing was restored.
     */
    suspend fun restoreState(): Any? = null

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onLowMemory() {}

    fun onSaveInstanceState(outState: Bundle?) {}

    fun setEventListener(listener: MapEventListener?)

    fun setLayerMode(mode: MapLayerMode?): MapViewState

    fun toggleTraffic(): MapViewState

    fun enableIndoor(): MapViewState

    /**
     * Defaults that return viewState leave the state unchanged, making the call a no-op for
     * providers that don't override it.
     */
    fun setMapTextEnabled(enabled: Boolean): MapViewState = viewState

    fun enableBuildings(): MapViewState

    fun updateMarkers(markers: List<MapMarkerSpec?>) {}

    fun updatePolygons(polygons: List<Any>) {}

    fun updatePolylines(polylines: List<Any>) {}

    fun applyOverlayStyle(styleId: Int, overlays: List<Any?>): MapViewState = viewState

    fun addOverlays(overlays: List<Any?>?): MapViewState

    fun recenter(): MapRecenterResult

    fun moveCameraTo(
        point: GeoPoint,
        zoom: Int?
    ): MapViewState = viewState

    fun resetView() {}

    fun setZoomControlsVisible(visible: Boolean) {}

    fun setCompassVisible(visible: Boolean) {}

    /**
     * By default this delegates to recenter(), so a provider that overrides only recenter()
     * changes both.
     */
    fun recenterToUser(): MapRecenterResult = recenter()

    /**
     * The result is returned even when the callback is skipped, so callers can still tell a
     * pending refresh from a final result.
     */
    fun recenterWithCallback(callback: DispatchLambda): MapRecenterResult {
        val result: MapRecenterResult = recenterToUser()
        // 刷新中的结果不回调，等待后续结果
        if (result.status != MapRecenterStatus.REFRESHING) {
            callback.invoke(result)
        }
        return result
    }

    fun attachView(container: FrameLayout?, savedInstanceState: Bundle?) {}
}
