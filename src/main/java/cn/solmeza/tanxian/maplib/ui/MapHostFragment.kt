package cn.solmeza.tanxian.maplib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapController
import cn.solmeza.tanxian.maplib.core.MapControllerOptions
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
import cn.solmeza.tanxian.maplib.core.MapRuntime
import cn.solmeza.tanxian.maplib.core.MapViewState
import cn.solmeza.tanxian.maplib.databinding.FragmentMapHostBinding
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot

/**
 * Hosts one map controller of the provider in its arguments (default provider when absent). The
 * controller comes from MapRuntime.withProvider, so a provider that fails is replaced by its
 * preview. Hosts talk to the map through this fragment; its events reach the event listener and
 * the runtime callback.
 */
class MapHostFragment : Fragment() {

    private var binding: FragmentMapHostBinding? = null
    private var eventListener: MapEventListener? = null
    private var runtimeCallback: MapRuntimeCallbackAdapter? = null

    /** The last state the controller reported. */
    var viewState: MapViewState? = null

    /** The last state handed to renderState. */
    var renderedState: MapViewState? = null
        private set

    /** A host that hides the map sets this to false; syncLifecycle then pauses the map. */
    var isActive: Boolean = true

    /**
     * Created on first use, before the view when a host calls early. An unknown provider name in
     * the arguments throws; a missing one means the default provider.
     */
    val mapController: MapController by lazy {
        val providerType = arguments?.getString(ARG_PROVIDER_TYPE)?.let(MapProviderType::valueOf)
            ?: MapRuntime.defaultProviderType
        val options = MapControllerOptions(
            preferTextureSurface = arguments?.getBoolean(ARG_PREFER_TEXTURE_SURFACE, false) ?: false,
            autoCenterOnFirstLocation = arguments?.getBoolean(ARG_AUTO_CENTER_ON_FIRST_LOCATION, true) != false,
        )
        MapRuntime.withProvider(providerType) { provider -> provider.createController(options) }
    }

    private val controllerListener = object : MapEventListener {
        override fun onMapClick(point: GeoPoint?) {
            eventListener?.onMapClick(point)
        }

        override fun onCameraStart(state: MapViewState?) {
            state?.let(::onStateChanged)
            eventListener?.onCameraStart(state)
        }

        override fun onCameraMove(state: MapViewState?) {
            eventListener?.onCameraMove(state)
        }

        override fun onCameraIdle(state: MapViewState) {
            onStateChanged(state)
            eventListener?.onCameraIdle(state)
        }

        override fun onMapLoaded() {
            eventListener?.onMapLoaded()
        }

        override fun onMapReady() {
            eventListener?.onMapReady()
            runtimeCallback?.onMapReady(mapController.viewState)
        }

        override fun onMapGestureStarted() {
            eventListener?.onMapGestureStarted()
        }

        override fun onMapGestureFinished() {
            eventListener?.onMapGestureFinished()
        }

        override fun onDrawStateChanged(drawState: MapDrawState) {
            eventListener?.onDrawStateChanged(drawState)
        }

        override fun onMarkerSelected(selection: MapMarkerSelection) {
            eventListener?.onMarkerSelected(selection)
            runtimeCallback?.onMapMarkerSelected(selection)
        }

        override fun onViewStateChanged(viewState: MapViewState) {
            onStateChanged(viewState)
            eventListener?.onViewStateChanged(viewState)
        }

        override fun onError(code: String?, message: String?) {
            eventListener?.onError(code, message)
            runtimeCallback?.onMapErrorChanged(message)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentMapHostBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = mapController
        controller.setEventListener(controllerListener)
        controller.attachView(requireNotNull(binding).mapContainer, savedInstanceState)
        controller.initialize()
    }

    override fun onStart() {
        super.onStart()
        mapController.onStart()
    }

    override fun onResume() {
        super.onResume()
        syncLifecycle()
    }

    override fun onPause() {
        mapController.onPause()
        mapController.setPaused(true)
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapController.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapController.onLowMemory()
    }

    override fun onDestroyView() {
        mapController.setEventListener(null)
        mapController.destroy()
        binding = null
        super.onDestroyView()
    }

    /** Resumes the map while the fragment is resumed and active, and pauses it otherwise. */
    fun syncLifecycle() {
        val running = isActive && isResumed
        if (running) mapController.onResume() else mapController.onPause()
        mapController.setPaused(!running)
    }

    fun setEventListener(listener: MapEventListener?) {
        eventListener = listener
    }

    fun setRuntimeCallback(callback: MapRuntimeCallbackAdapter?) {
        runtimeCallback = callback
    }

    /** Stores the state as rendered and hands it to the runtime callback. */
    fun renderState(state: MapViewState) {
        renderedState = state
        runtimeCallback?.onMapStateChanged(state)
    }

    fun lastLocationSnapshot(): MapLocationSnapshot? =
        (viewState ?: mapController.viewState).locationSnapshot

    fun setLayerMode(mode: MapLayerMode): MapViewState = mapController.setLayerMode(mode).also(::onStateChanged)

    fun setGesturesEnabled(enabled: Boolean): MapViewState = mapController.setGesturesEnabled(enabled).also(::onStateChanged)

    fun setMarkers(markers: List<MapMarkerSpec>) = mapController.updateMarkers(markers)

    fun setPolylines(polylines: List<MapPolylineSpec>) = mapController.updatePolylines(polylines)

    fun setPolygons(polygons: List<MapPolygonSpec>) = mapController.updatePolygons(polygons)

    /** Shows or hides overlay groups by key. */
    fun setOverlayVisibility(overlays: List<MapOverlayVisibility>): MapViewState =
        mapController.addOverlays(overlays).also(::onStateChanged)

    /** Brings every point into view with paddingPx around them; an empty list changes nothing. */
    fun fitPoints(paddingPx: Int, points: List<GeoPoint>): MapViewState =
        mapController.applyOverlayStyle(paddingPx, points).also(::onStateChanged)

    /** A null zoom keeps the current one. */
    fun moveTo(point: GeoPoint, zoom: Int?): MapViewState = mapController.moveCameraTo(point, zoom).also(::onStateChanged)

    /** Returns the new zoom level. */
    fun zoomIn(): Int = mapController.zoomIn().also(::onStateChanged).camera.zoom

    fun zoomOut(): Int = mapController.zoomOut().also(::onStateChanged).camera.zoom

    fun recenter(): MapRecenterResult = mapController.recenterToUser().also { onStateChanged(it.viewState) }

    /**
     * The callback gets the final result: at once when the controller can tell, after the next fix
     * when it is still refreshing. The locate button pops when the map centered.
     */
    fun recenterToMyLocation(callback: (MapRecenterResult) -> Unit): MapRecenterResult =
        mapController.recenterWithCallback { result ->
            viewState = result.viewState
            if (result.status == MapRecenterStatus.CENTERED) {
                animateLocateButton()
            }
            renderState(result.viewState)
            callback(result)
        }

    fun animateLocateButton() {
        val button = binding?.locateButton ?: return
        button.animate().scaleX(1.2f).scaleY(1.2f).setDuration(140).withEndAction {
            button.animate().scaleX(1.0f).scaleY(1.0f).setDuration(140).start()
        }.start()
    }

    private fun onStateChanged(state: MapViewState) {
        val previousSnapshot = viewState?.locationSnapshot
        viewState = state
        runtimeCallback?.onMapStateChanged(state)
        if (state.locationSnapshot != previousSnapshot) {
            runtimeCallback?.onMapLocationChanged(state.locationSnapshot)
        }
    }

    companion object {
        const val ARG_PROVIDER_TYPE = "arg_provider_type"
        const val ARG_PREFER_TEXTURE_SURFACE = "arg_prefer_texture_surface"
        const val ARG_AUTO_CENTER_ON_FIRST_LOCATION = "arg_auto_center_on_first_location"

        /** A null provider means the runtime's default provider. */
        @JvmStatic
        fun newInstance(
            providerType: MapProviderType? = null,
            preferTextureSurface: Boolean = false,
            autoCenterOnFirstLocation: Boolean = true,
        ): MapHostFragment = MapHostFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_PREFER_TEXTURE_SURFACE, preferTextureSurface)
                putBoolean(ARG_AUTO_CENTER_ON_FIRST_LOCATION, autoCenterOnFirstLocation)
                providerType?.let { putString(ARG_PROVIDER_TYPE, it.name) }
            }
        }
    }
}
