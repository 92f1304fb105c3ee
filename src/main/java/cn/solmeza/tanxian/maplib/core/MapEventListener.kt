/*
 * Receives map events from a controller; every method has an empty default body, so an implementer
 * overrides only the callbacks it needs.
 */
package cn.solmeza.tanxian.maplib.core

/**
 * 地图控制层事件监听器。
 */
interface MapEventListener {
    fun onMapClick(point: GeoPoint?) {}

    /**
     * Start and move may pass a null state; onCameraIdle is declared non-null.
     */
    fun onCameraStart(state: MapViewState?) {}

    fun onCameraMove(state: MapViewState?) {}

    fun onCameraIdle(state: MapViewState) {}

    fun onMapLoaded() {}

    /** A drag or multi-touch gesture on the map began / ended. */
    fun onMapGestureStarted() {}

    fun onMapGestureFinished() {}

    fun onMapReady() {}

    fun onDrawStateChanged(drawState: MapDrawState) {}

    fun onMarkerSelected(selection: MapMarkerSelection) {}

    fun onViewStateChanged(viewState: MapViewState) {}

    fun onError(code: String?, message: String?) {}
}
