/*
 * Stands in for a real map controller by keeping the map's state only in memory, without drawing a
 * map. Every camera, layer, gesture and overlay change is a copy of the immutable MapViewState,
 * and each one goes through updateState, which notifies the event listener. Location comes from
 * the shared LocationService: initialize registers a listener and seeds the camera from the
 * current fix, and destroy undoes both. Markers, polylines and polygons are only stored. A
 * snapshot draws whatever view was attached through attachView.
 */
package cn.solmeza.tanxian.maplib.provider.preview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapCameraState
import cn.solmeza.tanxian.maplib.core.MapCapabilities
import cn.solmeza.tanxian.maplib.core.MapController
import cn.solmeza.tanxian.maplib.core.MapDrawState
import cn.solmeza.tanxian.maplib.core.MapEventListener
import cn.solmeza.tanxian.maplib.core.MapLayerMode
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec
import cn.solmeza.tanxian.maplib.core.MapOverlayVisibility
import cn.solmeza.tanxian.maplib.core.MapPolygonSpec
import cn.solmeza.tanxian.maplib.core.MapPolylineSpec
import cn.solmeza.tanxian.maplib.core.MapProviderHealth
import cn.solmeza.tanxian.maplib.core.MapProviderHealthStatus
import cn.solmeza.tanxian.maplib.core.MapProviderType
import cn.solmeza.tanxian.maplib.core.MapRecenterResult
import cn.solmeza.tanxian.maplib.core.MapRecenterStatus
import cn.solmeza.tanxian.maplib.core.MapSnapshotResult
import cn.solmeza.tanxian.maplib.core.MapViewState
import cn.solmeza.tanxian.maplib.location.LocationService
import cn.solmeza.tanxian.maplib.location.LocationSnapshotFreshness
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot
import cn.solmeza.tanxian.maplib.location.hasValidPoint

class PreviewMapController(
    providerType: MapProviderType,
    providerLabel: String,
    private val locationService: LocationService,
    override val capabilities: MapCapabilities
) : MapController {

    private var drawState = MapDrawState()

    /**
     * Starts with DEGRADED health, usingPreviewProvider set, and the camera at (0,0) with zoom 11
     * until initialize or a location update moves it.
     */
    override var viewState: MapViewState = MapViewState(
        providerType = providerType,
        providerLabel = providerLabel,
        providerHealth = MapProviderHealth(
            providerType = providerType,
            status = MapProviderHealthStatus.DEGRADED,
            usingPreviewProvider = true,
            errorMessage = "真实地图 provider 不可用，当前使用预览实现。"
        ),
        camera = MapCameraState(
            target = GeoPoint(0.0, 0.0),
            zoom = 11
        )
    )
        private set
    /**
     * Receives onCameraStart for every updateState and a single onViewStateChanged from
     * initialize.
     */
    private var listener: MapEventListener? = null
    /**
     * Keeps repeated initialize calls from adding the location listener twice, and keeps destroy
     * from removing a listener that was never added.
     */
    private var registered = false
    /**
     * Read only by takeSnapshot.
     */
    private var mapContainer: FrameLayout? = null
    /**
     * These lists are stored as given and never drawn. Callers can only read them back.
     */
    var markers: List<MapMarkerSpec>? = null
        private set
    var overlays: List<MapPolylineSpec>? = null
        private set
    var polygons: List<MapPolygonSpec>? = null
        private set

    // Keeps the preview state in sync with location updates that carry a usable point.
    private val locationListener = LocationService.Listener { snapshot ->
        if (snapshot.hasValidPoint()) {
            updateState(viewState.copy(locationSnapshot = snapshot))
        }
    }

    /**
     * Every state-changing method ends here: the new state replaces viewState and is passed to
     * onCameraStart, even when only the layer or gestures changed.
     */
    fun updateState(next: MapViewState) {
        viewState = next
        listener?.onCameraStart(next)
    }

    override fun setEventListener(listener: MapEventListener?) {
        this.listener = listener
    }

    override fun initialize() {
        if (!registered) {
            locationService.addListener(locationListener)
            registered = true
        }
        locationService.start()
        // This assignment bypasses updateState, so no onCameraStart fires. The listener still gets
        // onViewStateChanged below whether or not a usable fix existed.
        locationService.getCurrentLocation()?.takeIf { it.hasValidPoint() }?.let { snapshot ->
            viewState = viewState.copy(
                camera = viewState.camera.copy(target = snapshot.point),
                locationSnapshot = snapshot
            )
        }
        listener?.onViewStateChanged(viewState)
    }

    override fun attachView(mapContainer: FrameLayout, savedInstanceState: Bundle?) {
        this.mapContainer = mapContainer
    }

    override fun onStart() = Unit

    override fun onResume() = Unit

    override fun onPause() = Unit

    override fun onSaveInstanceState(outState: Bundle) = Unit

    override fun onLowMemory() = Unit

    /**
     * Resets registered so that a later initialize registers the listener again.
     */
    override fun destroy() {
        locationService.stop()
        if (registered) {
            locationService.removeListener(locationListener)
            registered = false
        }
    }

    override fun setPaused(paused: Boolean) = Unit

    // Resets the camera rotation while keeping target and zoom.
    override fun resetBearing(): MapViewState =
        viewState.copy(camera = viewState.camera.copy(viewState.camera.target, viewState.camera.zoom, 0f))
            .also(::updateState)

    override fun setCompassVisible(visible: Boolean) = Unit

    override fun setZoomControlsVisible(visible: Boolean) = Unit

    /**
     * Zoom steps down by one with a floor of 3, so calling this at zoom 3 returns an unchanged
     * zoom but still notifies.
     */
    override fun zoomOut(): MapViewState {
        val next = viewState.copy(
            camera = viewState.camera.copy(zoom = (viewState.camera.zoom - 1).coerceAtLeast(3))
        )
        updateState(next)
        return next
    }

    override fun recenterToUser(): MapRecenterResult {
        // A cached snapshot counts only if its point is valid and its freshness is neither EMPTY
        // nor PLACEHOLDER. Otherwise the service is asked.
        val cachedLocation = viewState.locationSnapshot
            ?.takeIf { it.hasValidPoint() && it.freshness != LocationSnapshotFreshness.EMPTY && it.freshness != LocationSnapshotFreshness.PLACEHOLDER }
        val snapshot = cachedLocation ?: locationService.getLocationIfAvailable()
        // In this case the view state is returned unchanged and no listener is notified.
        if (snapshot == null || !snapshot.hasValidPoint()) {
            return MapRecenterResult(status = MapRecenterStatus.UNAVAILABLE, viewState = viewState)
        }
        val next = viewState.copy(
            camera = viewState.camera.copy(target = snapshot.point),
            locationSnapshot = snapshot
        )
        updateState(next)
        // usedFallbackSnapshot is true when the point came from the service rather than from the
        // cached snapshot.
        return MapRecenterResult(
            status = MapRecenterStatus.CENTERED,
            viewState = next,
            snapshot = snapshot,
            usedFallbackSnapshot = cachedLocation == null
        )
    }

    override fun recenter(): MapRecenterResult = recenterToUser()

    override fun setLayerMode(mode: MapLayerMode): MapViewState {
        val next = viewState.copy(layer = mode)
        updateState(next)
        return next
    }

    /**
     * Zoom steps up by one with a cap of 18. For example, 18 stays 18.
     */
    override fun zoomIn(): MapViewState {
        val next = viewState.copy(
            camera = viewState.camera.copy(zoom = (viewState.camera.zoom + 1).coerceAtMost(18))
        )
        updateState(next)
        return next
    }

    override fun setGesturesEnabled(enabled: Boolean): MapViewState {
        val next = viewState.copy(gesturesEnabled = enabled)
        updateState(next)
        return next
    }

    override fun resetView() = Unit

    /**
     * The whole visibility list is replaced, not merged.
     */
    override fun addOverlays(overlays: List<MapOverlayVisibility>): MapViewState {
        val next = viewState.copy(
            overlayVisibility = overlays
        )
        updateState(next)
        return next
    }

    /**
     * These three update methods only store their lists and do not notify the listener.
     */
    override fun updateMarkers(markers: List<MapMarkerSpec>) {
        this.markers = markers
    }

    override fun updatePolylines(polylines: List<MapPolylineSpec>) {
        this.overlays = polylines
    }

    override fun updatePolygons(polygons: List<MapPolygonSpec>) {
        this.polygons = polygons
    }

    override fun applyOverlayStyle(paddingPx: Int, points: List<GeoPoint>): MapViewState {
        // The center is the plain mean of the latitudes and of the longitudes. An empty list
        // returns the current state with no notification.
        val center = points.takeIf { it.isNotEmpty() }?.let {
            GeoPoint(
                latitude = it.map { point -> point.latitude }.average(),
                longitude = it.map { point -> point.longitude }.average()
            )
        } ?: return viewState
        // Zoom is 14 minus min(count, 8)/2 with integer division. One point gives 14, three points
        // give 13, and eight or more give 10.
        val next = viewState.copy(
            camera = viewState.camera.copy(target = center, zoom = (14 - points.size.coerceAtMost(8) / 2).coerceAtLeast(5))
        )
        updateState(next)
        return next
    }

    /**
     * A null zoom keeps the current zoom. A given zoom is used as is, without the 3..18 limits
     * that zoomIn and zoomOut apply.
     */
    override fun moveCameraTo(point: GeoPoint, zoom: Int?): MapViewState {
        val next = viewState.copy(
            camera = viewState.camera.copy(target = point, zoom = zoom ?: viewState.camera.zoom)
        )
        updateState(next)
        return next
    }

    /**
     * Always null, so there is no saved state to restore.
     */
    override suspend fun restoreState(): MapViewState? = null

    /** A picture of the map view as it shows now, on a white ground; null before the view has a size. */
    override suspend fun takeSnapshot(): MapSnapshotResult? {
        val view = mapContainer?.takeIf { it.width > 0 && it.height > 0 } ?: return null
        // The bitmap is filled white first, so transparent parts of the view come out white.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap).apply { drawColor(Color.WHITE) })
        return MapSnapshotResult(bitmap = bitmap, statusCode = 0)
    }

}
