package cn.solmeza.tanxian.maplib.core

import android.os.Bundle
import android.widget.FrameLayout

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

    fun onSaveInstanceState(outState: Bundle) {}

    fun setEventListener(listener: MapEventListener?)

    fun setLayerMode(mode: MapLayerMode): MapViewState

    /** One zoom level in. */
    fun zoomIn(): MapViewState

    /** Camera bearing back to north. */
    fun resetBearing(): MapViewState

    /**
     * Defaults that return viewState leave the state unchanged, making the call a no-op for
     * providers that don't override it.
     */
    fun setGesturesEnabled(enabled: Boolean): MapViewState = viewState

    /** One zoom level out. */
    fun zoomOut(): MapViewState

    fun updateMarkers(markers: List<MapMarkerSpec>) {}

    fun updatePolygons(polygons: List<MapPolygonSpec>) {}

    fun updatePolylines(polylines: List<MapPolylineSpec>) {}

    /** Shows all points, keeping paddingPx from the edges where the provider can. */
    fun applyOverlayStyle(paddingPx: Int, points: List<GeoPoint>): MapViewState = viewState

    /** Sets which overlay groups are shown. */
    fun addOverlays(overlays: List<MapOverlayVisibility>): MapViewState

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
    fun recenterWithCallback(callback: (MapRecenterResult) -> Any?): MapRecenterResult {
        val result: MapRecenterResult = recenterToUser()
        // 刷新中的结果不回调，等待后续结果
        if (result.status != MapRecenterStatus.REFRESHING) {
            callback.invoke(result)
        }
        return result
    }

    fun attachView(container: FrameLayout, savedInstanceState: Bundle?) {}

    /** A picture of the map, or null where the provider can't take one. */
    suspend fun takeSnapshot(): MapSnapshotResult? = null
}
