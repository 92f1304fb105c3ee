/*
 * Drives an AMap view behind the MapController facade. attachView creates either a TextureMapView
 * or a MapView and wires the SDK's click, touch, marker and camera callbacks back to this
 * controller. initialize registers the location listener and starts location, and the remaining
 * lifecycle calls go to whichever view exists. Marker, polyline and polygon specs and the overlay
 * visibility list are kept so redrawOverlays can rebuild all SDK overlays from them; redrawRoutes
 * draws drawState into a separate overlay list. Every state change passes through updateViewState,
 * and recenter requests waiting for a fix are completed by onLocation.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapAvatarMarkerSpec
import cn.solmeza.tanxian.maplib.core.MapCameraState
import cn.solmeza.tanxian.maplib.core.MapCapabilities
import cn.solmeza.tanxian.maplib.core.MapController
import cn.solmeza.tanxian.maplib.core.MapDrawMode
import cn.solmeza.tanxian.maplib.core.MapDrawState
import cn.solmeza.tanxian.maplib.core.MapEventListener
import cn.solmeza.tanxian.maplib.core.MapLayerMode
import cn.solmeza.tanxian.maplib.core.MapMarkerSelection
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec
import cn.solmeza.tanxian.maplib.core.MapOverlayVisibility
import cn.solmeza.tanxian.maplib.core.MapPolygonSpec
import cn.solmeza.tanxian.maplib.core.MapPolylineSpec
import cn.solmeza.tanxian.maplib.core.MapProviderType
import cn.solmeza.tanxian.maplib.core.MapRecenterResult
import cn.solmeza.tanxian.maplib.core.MapRecenterStatus
import cn.solmeza.tanxian.maplib.core.MapRemoteImageMarkerSpec
import cn.solmeza.tanxian.maplib.core.MapSnapshotResult
import cn.solmeza.tanxian.maplib.core.MapViewState
import cn.solmeza.tanxian.maplib.location.LocationService
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot
import cn.solmeza.tanxian.maplib.location.hasValidPoint
import cn.solmeza.tanxian.maplib.location.isLive
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.model.Text
import com.amap.api.maps.model.TextOptions
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AmapMapClickListener
import unnamed.MapTouchListener

/**
 * MapController over an AMap MapView (or TextureMapView when preferTextureSurface is set). The
 * declarative specs are kept, so overlay visibility can be re-applied without the caller.
 */
class AmapMapController(
    private val locationService: LocationService,
    private val preferTextureSurface: Boolean,
    private val autoCenterOnFirstLocation: Boolean,
    override val capabilities: MapCapabilities,
) : MapController {

    /**
     * Starts at (0, 0) with zoom 11. Camera callbacks and camera moves replace the camera part,
     * and only code in this class can assign it.
     */
    override var viewState: MapViewState = MapViewState(
        providerType = MapProviderType.AMAP,
        providerLabel = "高德",
        camera = MapCameraState(target = GeoPoint(0.0, 0.0), zoom = 11),
    )
        private set

    /**
     * May be null; every notification uses a safe call, so events sent with no listener are
     * dropped.
     */
    @JvmField
    var eventListener: MapEventListener? = null

    /** Set by AmapMapClickListener; redrawRoutes draws it. */
    @JvmField
    var drawState: MapDrawState = MapDrawState()

    /**
     * Null before attachView and after destroy. Map calls use safe calls or early returns, so they
     * do nothing during that time.
     */
    @JvmField
    var aMap: AMap? = null

    /** Markers on the map by spec id. */
    val clusterMarkers = LinkedHashMap<String, Marker>()

    /**
     * attachView sets only one of these two, chosen by preferTextureSurface. Lifecycle calls go to
     * both through safe calls, so the unset one is skipped.
     */
    private var mapView: MapView? = null
    private var textureMapView: TextureMapView? = null
    /**
     * Last specs handed in, kept so redrawOverlays can rebuild the map after attach or after a
     * visibility change.
     */
    private var markerSpecs: List<MapMarkerSpec> = emptyList()
    private var polylineSpecs: List<MapPolylineSpec> = emptyList()
    private var polygonSpecs: List<MapPolygonSpec> = emptyList()
    private val polylines = mutableListOf<Polyline>()
    private val polygons = mutableListOf<Polygon>()
    /**
     * Overlays created by redrawRoutes only; typed Any because it mixes Polyline, Polygon and Text
     * objects.
     */
    private val drawOverlays = mutableListOf<Any>()
    /**
     * Callbacks from recenterWithCallback that got REFRESHING; notifyRecenterCallbacks empties the
     * list on each run.
     */
    @JvmField
    val recenterCallbacks = mutableListOf<(MapRecenterResult) -> Any?>()

    /** Set while a recenter waits for the next fix. */
    @JvmField
    var locationRefreshing = false
    /**
     * Set whenever onLocation centers on a fix, including for a requested recenter. As a result,
     * automatic first-fix centering happens at most once, and not at all once a recenter has
     * already centered.
     */
    private var centeredOnFirstFix = false
    /**
     * Keeps the location listener from being added twice by repeated initialize calls, or removed
     * twice by repeated destroy calls.
     */
    private var registered = false

    init {
        instanceCounter.incrementAndGet()
    }

    /**
     * A single listener object, so removeListener in destroy receives the same instance that
     * addListener got.
     */
    private val locationListener = LocationService.Listener { snapshot -> onLocation(snapshot) }

    override fun attachView(container: FrameLayout, savedInstanceState: Bundle?) {
        val context = container.context
        // Runs before either map view is constructed.
        MapsPrivacyInitializer.setUpMaps(context)
        val view: View
        val map: AMap
        if (preferTextureSurface) {
            val texture = TextureMapView(context).also { textureMapView = it }
            texture.onCreate(savedInstanceState)
            view = texture
            map = texture.map
        } else {
            val surface = MapView(context).also { mapView = it }
            surface.onCreate(savedInstanceState)
            view = surface
            map = surface.map
        }
        container.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        aMap = map
        // Zoom controls start hidden on each attach; setZoomControlsVisible can show them later.
        map.uiSettings.isZoomControlsEnabled = false
        // Both listeners get this controller. The touch listener also gets a gesture tracker built
        // with the system touch slop in pixels.
        map.setOnMapClickListener(AmapMapClickListener(this))
        map.setOnMapTouchListener(
            MapTouchListener(AmapMapGestureTracker(ViewConfiguration.get(context).scaledTouchSlop.toFloat()), this),
        )
        map.setOnMapLoadedListener { eventListener?.onMapLoaded() }
        // Maps the tapped SDK marker back to its spec id by scanning clusterMarkers. A marker not
        // found there returns false, so the SDK's default click handling runs.
        map.setOnMarkerClickListener { marker ->
            val id = clusterMarkers.entries.firstOrNull { it.value == marker }?.key ?: return@setOnMarkerClickListener false
            // clusterMarkers and markerSpecs are rebuilt together through redrawOverlays, so a
            // tracked id has a matching spec.
            val spec = markerSpecs.first { it.id == id }
            eventListener?.onMarkerSelected(MapMarkerSelection(spec.id, spec.payloadKey, spec.position))
            true
        }
        map.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition?) {
                // A null position is ignored. Each accepted change reaches the listener twice:
                // first as onViewStateChanged from updateViewState, then as onCameraMove.
                position ?: return
                updateViewState(viewState.copy(camera = position.toCameraState()))
                eventListener?.onCameraMove(viewState)
            }

            override fun onCameraChangeFinish(position: CameraPosition?) {
                position ?: return
                updateViewState(viewState.copy(camera = position.toCameraState()))
                eventListener?.onCameraIdle(viewState)
            }
        })
        // Re-applies the stored layer to the new map and draws any specs set before attach.
        setLayerMode(viewState.layer)
        redrawOverlays()
    }

    override fun initialize() {
        if (!registered) {
            locationService.addListener(locationListener)
            registered = true
        }
        locationService.start()
        // The listener hears onMapReady before the onViewStateChanged sent from this method.
        eventListener?.onMapReady()
        eventListener?.onViewStateChanged(viewState)
    }

    override fun destroy() {
        // Location stops and the view is destroyed on every call. aMap is nulled so that later map
        // calls become no-ops.
        if (registered) {
            locationService.removeListener(locationListener)
            registered = false
        }
        locationService.stop()
        mapView?.onDestroy()
        textureMapView?.onDestroy()
        aMap = null
        clusterMarkers.clear()
    }

    override fun onResume() {
        mapView?.onResume()
        textureMapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        textureMapView?.onPause()
    }

    override fun onLowMemory() {
        mapView?.onLowMemory()
        textureMapView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView?.onSaveInstanceState(outState)
        textureMapView?.onSaveInstanceState(outState)
    }

    override fun setEventListener(listener: MapEventListener?) {
        eventListener = listener
    }

    fun updateViewState(next: MapViewState) {
        // The single place where viewState changes and the listener is told; every viewState
        // change goes through here.
        viewState = next
        eventListener?.onViewStateChanged(next)
    }

    override fun setLayerMode(mode: MapLayerMode): MapViewState {
        aMap?.apply {
            // SATELLITE selects the satellite map and every other mode the normal map, while only
            // THREE_D turns buildings on. For example, THREE_D gives MAP_TYPE_NORMAL with
            // buildings shown.
            mapType = if (mode == MapLayerMode.SATELLITE) AMap.MAP_TYPE_SATELLITE else AMap.MAP_TYPE_NORMAL
            showBuildings(mode == MapLayerMode.THREE_D)
        }
        // Recorded even when no map is attached, so attachView applies it later.
        updateViewState(viewState.copy(layer = mode))
        return viewState
    }

    /** Zoom steps stay within 3..18, as in the preview controller. */
    override fun zoomIn(): MapViewState = zoomTo((viewState.camera.zoom + 1).coerceAtMost(18))

    /**
     * Steps from the zoom in viewState, which camera callbacks round to an int. A camera at 11.6
     * is stored as 12, so zoomOut targets 11.
     */
    override fun zoomOut(): MapViewState = zoomTo((viewState.camera.zoom - 1).coerceAtLeast(3))

    private fun zoomTo(zoom: Int): MapViewState {
        // viewState takes the target zoom at once, before the animation ends; later camera
        // callbacks overwrite it with the actual value.
        aMap?.animateCamera(CameraUpdateFactory.zoomTo(zoom.toFloat()))
        updateViewState(viewState.copy(camera = viewState.camera.copy(zoom = zoom)))
        return viewState
    }

    override fun resetBearing(): MapViewState {
        aMap?.animateCamera(CameraUpdateFactory.changeBearing(0f))
        updateViewState(viewState.copy(camera = viewState.camera.copy(bearing = 0f)))
        return viewState
    }

    override fun setGesturesEnabled(enabled: Boolean): MapViewState {
        // Without a map this only records the flag, and attachView does not re-apply it.
        aMap?.uiSettings?.setAllGesturesEnabled(enabled)
        updateViewState(viewState.copy(gesturesEnabled = enabled))
        return viewState
    }

    override fun setZoomControlsVisible(visible: Boolean) {
        // Not kept in viewState, so a call before attachView has no lasting effect; attachView
        // also turns zoom controls off again.
        aMap?.uiSettings?.isZoomControlsEnabled = visible
    }

    override fun setCompassVisible(visible: Boolean) {
        aMap?.uiSettings?.isCompassEnabled = visible
    }

    /**
     * Each update stores the new list and rebuilds every overlay kind, not only the one that
     * changed. Before attach, the list is only stored.
     */
    override fun updateMarkers(markers: List<MapMarkerSpec>) {
        markerSpecs = markers
        redrawOverlays()
    }

    override fun updatePolylines(polylines: List<MapPolylineSpec>) {
        polylineSpecs = polylines
        redrawOverlays()
    }

    override fun updatePolygons(polygons: List<MapPolygonSpec>) {
        polygonSpecs = polygons
        redrawOverlays()
    }

    /**
     * Hides the overlays whose keys are switched off; everything else stays visible.
     */
    override fun addOverlays(overlays: List<MapOverlayVisibility>): MapViewState {
        // The new list replaces the old one instead of merging, so a key left out of it counts as
        // visible again.
        updateViewState(viewState.copy(overlayVisibility = overlays))
        redrawOverlays()
        return viewState
    }

    override fun applyOverlayStyle(paddingPx: Int, points: List<GeoPoint>): MapViewState {
        // Empty input leaves the camera alone, and a single point keeps the current zoom. Two or
        // more points animate to their bounds with paddingPx of padding, leaving viewState for the
        // camera callbacks to update.
        if (points.isEmpty()) return viewState
        if (points.size == 1) return moveCameraTo(points.first(), null)
        val bounds = LatLngBounds.builder().apply { points.forEach { include(toLatLng(it)) } }.build()
        aMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, paddingPx))
        return viewState
    }

    override fun moveCameraTo(point: GeoPoint, zoom: Int?): MapViewState {
        // A null zoom keeps the current one: moveCameraTo(p, null) at zoom 11 stays at 11.
        val targetZoom = zoom ?: viewState.camera.zoom
        aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(toLatLng(point), targetZoom.toFloat()))
        updateViewState(viewState.copy(camera = viewState.camera.copy(target = point, zoom = targetZoom)))
        return viewState
    }

    /**
     * Centers on a usable fix when there is one. Otherwise location is (re)started and the result
     * is REFRESHING until the next fix arrives.
     */
    override fun recenter(): MapRecenterResult {
        // A snapshot without a valid point counts as no fix, the same as null.
        val snapshot = locationService.getLocationIfAvailable()?.takeIf { it.hasValidPoint() }
        if (snapshot != null) {
            moveCameraTo(snapshot.point, null)
            updateViewState(viewState.copy(locationSnapshot = snapshot))
            return MapRecenterResult(MapRecenterStatus.CENTERED, viewState, snapshot)
        }
        // start is called even if location is already running. onLocation clears the flag on the
        // next valid fix or on an error.
        locationRefreshing = true
        locationService.start()
        return MapRecenterResult(MapRecenterStatus.REFRESHING, viewState)
    }

    /** A REFRESHING result keeps the callback until the next fix or error. */
    override fun recenterWithCallback(callback: (MapRecenterResult) -> Any?): MapRecenterResult {
        // recenter runs first, so a CENTERED result reaches the callback before this method
        // returns.
        val result = recenter()
        if (result.status == MapRecenterStatus.REFRESHING) {
            // Waiting callbacks accumulate, and all of them receive the same result when
            // notifyRecenterCallbacks runs.
            recenterCallbacks += callback
        } else {
            callback(result)
        }
        return result
    }

    override suspend fun takeSnapshot(): MapSnapshotResult? {
        // Returns null without a map. The isActive check drops a result that arrives after the
        // caller was cancelled, or that arrives a second time.
        val map = aMap ?: return null
        return suspendCancellableCoroutine { continuation ->
            map.getMapScreenShot(AmapSnapshotCallback { result -> if (continuation.isActive) continuation.resume(result) })
        }
    }

    private fun onLocation(snapshot: MapLocationSnapshot) {
        // Errors matter only while a recenter waits: the error snapshot is stored and waiting
        // callbacks get UNAVAILABLE. Otherwise the error is ignored, and viewState keeps the last
        // good fix.
        if (snapshot.errorCode != null) {
            if (locationRefreshing) {
                locationRefreshing = false
                updateViewState(viewState.copy(locationSnapshot = snapshot))
                notifyRecenterCallbacks(MapRecenterResult(MapRecenterStatus.UNAVAILABLE, viewState, null))
            }
            return
        }
        // A fix without a valid point is skipped without clearing locationRefreshing, so waiting
        // callbacks keep waiting.
        if (!snapshot.hasValidPoint()) return
        updateViewState(viewState.copy(locationSnapshot = snapshot))
        // Example: with autoCenterOnFirstLocation true, the first live fix moves the camera and
        // sets centeredOnFirstFix. Later live fixes only update viewState unless a recenter is
        // waiting.
        val centerFirstFix = autoCenterOnFirstLocation && !centeredOnFirstFix && snapshot.isLive
        if (locationRefreshing || centerFirstFix) {
            locationRefreshing = false
            centeredOnFirstFix = true
            moveCameraTo(snapshot.point, null)
            notifyRecenterCallbacks(MapRecenterResult(MapRecenterStatus.CENTERED, viewState, snapshot))
        }
    }

    fun notifyRecenterCallbacks(result: MapRecenterResult) {
        // The list is copied and cleared before any callback runs. A callback that calls
        // recenterWithCallback again is therefore queued for the next fix rather than this round.
        val callbacks = recenterCallbacks.toList()
        recenterCallbacks.clear()
        callbacks.forEach { it(result) }
    }

    private fun isVisible(overlayKeys: Set<Any?>): Boolean {
        // A spec is hidden when any of its keys is switched off. With a off and b on, keys {a, b}
        // hide the spec, while keys {b} or no keys show it.
        val hidden = viewState.overlayVisibility.filter { !it.visible }.map { it.key }
        return overlayKeys.none { it in hidden }
    }

    private fun redrawOverlays() {
        // Every rebuild removes all tracked markers, polylines and polygons, then adds the visible
        // polygons, polylines and markers in that order. Draw-mode overlays are not touched.
        val map = aMap ?: return
        clusterMarkers.values.forEach { it.remove() }
        clusterMarkers.clear()
        polylines.forEach { it.remove() }
        polylines.clear()
        polygons.forEach { it.remove() }
        polygons.clear()
        val context = mapView?.context ?: textureMapView?.context ?: return
        // dp widths from the specs are multiplied by this density, so 3 dp at density 2 gives 6
        // px.
        val density = context.resources.displayMetrics.density
        polygonSpecs.filter { isVisible(it.overlayKeys) }.forEach { spec ->
            polygons += map.addPolygon(
                PolygonOptions()
                    .addAll(spec.points.map(::toLatLng))
                    .strokeWidth(spec.strokeWidthDp * density)
                    .strokeColor(spec.strokeColorInt ?: Color.TRANSPARENT)
                    .fillColor(spec.fillColorInt ?: Color.TRANSPARENT),
            )
        }
        polylineSpecs.filter { isVisible(it.overlayKeys) }.forEach { spec ->
            val options = PolylineOptions()
                .addAll(spec.points.map(::toLatLng))
                .width(spec.widthDp * density)
                .geodesic(spec.geodesic)
            // Gradient colors take precedence over colorInt; with neither, the SDK default color
            // is used.
            if (spec.gradientColors.isNotEmpty()) {
                options.colorValues(spec.gradientColors).useGradient(true)
            } else {
                spec.colorInt?.let(options::color)
            }
            polylines += map.addPolyline(options)
        }
        // Icon order: a ready bitmap, then an avatar rendered with its placeholder, then a remote
        // image marker rendered blank, then iconResId. With none of these the SDK default icon is
        // used, and the anchor defaults to bottom center.
        markerSpecs.filter { isVisible(it.overlayKeys) }.forEach { spec ->
            val icon = spec.iconBitmap
                ?: spec.avatarMarker?.let { renderAvatarMarker(context, it, null) }
                ?: spec.remoteImageMarker?.let { renderRemoteImageMarker(context, it, null) }
            val options = MarkerOptions()
                .position(toLatLng(spec.position))
                .title(spec.title)
                .snippet(spec.snippet)
                .anchor(spec.anchorX ?: 0.5f, spec.anchorY ?: 1f)
            when {
                icon != null -> options.icon(BitmapDescriptorFactory.fromBitmap(icon))
                spec.iconResId != null -> options.icon(BitmapDescriptorFactory.fromResource(spec.iconResId))
            }
            spec.zIndex?.let(options::zIndex)
            val marker = map.addMarker(options)
            marker.`object` = spec.payloadKey ?: spec.id
            clusterMarkers[spec.id] = marker
        }
    }

    /**
     * Draws the local drawing state: the points as a line (closed for area modes) and its labels.
     */
    fun redrawRoutes() {
        val map = aMap ?: return
        drawOverlays.forEach { overlay ->
            when (overlay) {
                is Polyline -> overlay.remove()
                is Polygon -> overlay.remove()
                is Text -> overlay.remove()
            }
        }
        drawOverlays.clear()
        val state = drawState
        if (state.mode == MapDrawMode.NONE || state.points.isEmpty()) return
        val closed = state.mode == MapDrawMode.POLYGON || state.mode == MapDrawMode.MEASURE_AREA
        // Area modes need three points for a polygon; with fewer, such as two POLYGON points, an
        // open line is drawn instead.
        if (closed && state.points.size >= 3) {
            drawOverlays += map.addPolygon(
                PolygonOptions().addAll(state.points.map(::toLatLng))
                    .strokeWidth(DRAW_WIDTH).strokeColor(DRAW_COLOR).fillColor(DRAW_FILL),
            )
        } else {
            drawOverlays += map.addPolyline(PolylineOptions().addAll(state.points.map(::toLatLng)).width(DRAW_WIDTH).color(DRAW_COLOR))
        }
        // Font size is the rounded sp value doubled and is not scaled by density, so 12.4 sp gives
        // 24.
        state.labels.forEach { label ->
            drawOverlays += map.addText(
                TextOptions().position(toLatLng(label.point)).text(label.text)
                    .fontSize(label.textSizeSp.roundToInt() * 2)
                    .fontColor(label.textColorInt ?: Color.BLACK)
                    .backgroundColor(label.backgroundColorInt ?: Color.WHITE),
            )
        }
    }

    /**
     * Zoom is rounded to an int here, so fractional zoom from gestures is not kept in viewState.
     */
    private fun CameraPosition.toCameraState(): MapCameraState =
        MapCameraState(GeoPoint(target.latitude, target.longitude), zoom.roundToInt(), bearing, tilt)

    companion object {
        // Draw-mode styling. DRAW_WIDTH goes to the SDK as is, not multiplied by density as spec
        // widths are.
        private const val DRAW_WIDTH = 8f
        private const val DRAW_COLOR = -0xe1771b
        private const val DRAW_FILL = 0x331E88E5

        /** Counts controllers made in this process. */
        @JvmField
        val instanceCounter = AtomicLong()

        /** Source of ids for generated overlays. */
        @JvmField
        val idCounter = AtomicLong()

        @JvmStatic
        fun toLatLng(point: GeoPoint): LatLng = LatLng(point.latitude, point.longitude)

        /**
         * Avatar marker: the background drawable, the avatar (or its placeholder) inside it, and the
         * optional label below.
         */
        @JvmStatic
        fun renderAvatarMarker(context: Context, spec: MapAvatarMarkerSpec, avatar: Drawable?): Bitmap {
            val density = context.resources.displayMetrics.density
            val width = (spec.widthDp * density).roundToInt()
            val iconHeight = (spec.heightDp * density).roundToInt()
            // Label space is added only for non-empty text. At density 2, a width of 40 dp, height
            // of 48 dp and a 20 dp label with a 4 dp margin give an 80 × 144 bitmap.
            val labelHeight = if (spec.labelText.isNullOrEmpty()) 0 else ((spec.labelHeightDp + spec.labelTopMarginDp) * density).roundToInt()
            val bitmap = Bitmap.createBitmap(width, iconHeight + labelHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            ContextCompat.getDrawable(context, spec.backgroundResId)?.apply {
                setBounds(0, 0, width, iconHeight)
                draw(canvas)
            }
            val size = (spec.avatarSizeDp * density).roundToInt()
            // The avatar is centered horizontally: a width of 80 and a size of 60 give left 10.
            val left = (width - size) / 2
            // The avatar image comes from the argument, otherwise from the placeholder resource;
            // with neither, nothing is drawn inside the background.
            val top = (spec.avatarTopMarginDp * density).roundToInt()
            (avatar ?: spec.placeholderResId?.let { ContextCompat.getDrawable(context, it) })?.apply {
                setBounds(left, top, left + size, top + size)
                draw(canvas)
            }
            spec.labelText?.takeIf { it.isNotEmpty() }?.let { text ->
                drawLabel(
                    context, canvas, text, iconHeight + spec.labelTopMarginDp * density, width.toFloat(),
                    spec.labelHeightDp * density, spec.labelCornerRadiusDp * density, spec.labelTextSizeSp,
                    spec.labelBackgroundColorResId, spec.labelTextColorResId,
                )
            }
            return bitmap
        }

        /** Remote image marker: the image (blank until loaded) with its label below. */
        @JvmStatic
        fun renderRemoteImageMarker(context: Context, spec: MapRemoteImageMarkerSpec, image: Drawable?): Bitmap {
            val density = context.resources.displayMetrics.density
            val label = spec.label
            val imageWidth = (spec.imageWidthDp * density).roundToInt()
            val imageHeight = (spec.imageHeightDp * density).roundToInt()
            // Bitmap width is the larger of the image width and the label minimum, so a narrow
            // image is centered above a wider label. At density 1, a 60 dp image with a 100 dp
            // label minimum gives width 100 and left 20.
            val width = maxOf(imageWidth, (label.minWidthDp * density).roundToInt())
            val labelHeight = ((label.heightDp + label.topMarginDp) * density).roundToInt()
            val bitmap = Bitmap.createBitmap(width, imageHeight + labelHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // A null image leaves the image area transparent; the label is drawn in every case.
            image?.apply {
                val left = (width - imageWidth) / 2
                setBounds(left, 0, left + imageWidth, imageHeight)
                draw(canvas)
            }
            drawLabel(
                context, canvas, label.text, imageHeight + label.topMarginDp * density, width.toFloat(),
                label.heightDp * density, label.cornerRadiusDp * density, label.textSizeSp,
                label.backgroundColorResId, label.textColorResId,
            )
            return bitmap
        }

        private fun drawLabel(
            context: Context,
            canvas: Canvas,
            text: String,
            top: Float,
            width: Float,
            height: Float,
            radius: Float,
            textSizeSp: Float,
            backgroundColorResId: Int?,
            textColorResId: Int?,
        ) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = backgroundColorResId?.let { ContextCompat.getColor(context, it) } ?: Color.WHITE
            canvas.drawRoundRect(RectF(0f, top, width, top + height), radius, radius, paint)
            paint.color = textColorResId?.let { ContextCompat.getColor(context, it) } ?: Color.BLACK
            // scaledDensity makes the text follow the user's font scale.
            paint.textSize = textSizeSp * context.resources.displayMetrics.scaledDensity
            paint.textAlign = Paint.Align.CENTER
            // The baseline is the box center minus half of descent plus ascent. An ascent of -20
            // and a descent of 5 put it 7.5 px below center, which centers the glyphs vertically.
            canvas.drawText(text, width / 2, top + height / 2 - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }
}
