/*
 * Plans and shows a route. The end comes from the intent written by createIntent, and the start is
 * either a picked place or the device's current location. Every change of mode or ends goes
 * through planPendingRoute, which builds a request, raises routeGeneration and hands both to
 * planRoute, whose coroutine drops any result whose generation or request is no longer current. A
 * usable result becomes markers, polylines and summary items through RouteMapSceneMapper and is
 * drawn on the MapHostFragment kept under MAP_HOST_TAG; an empty one clears them and shows an
 * error. Planning needs a start, so without a picked place it waits for the first valid location
 * fix, which arrives at once in startLocating, through the location listener, or is checked again
 * after a three-second wait.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSelection
import cn.solmeza.tanxian.app.databinding.ActivityHomeMultiRouteBinding
import cn.solmeza.tanxian.app.feature.map.mapper.RouteMapSceneMapper
import cn.solmeza.tanxian.app.manager.MapRouteGateway
import cn.solmeza.tanxian.app.manager.MapRuntimeGateway
import cn.solmeza.tanxian.app.ui.adapter.HomeRouteSummaryAdapter
import cn.solmeza.tanxian.app.util.HomeRouteExternalMap
import cn.solmeza.tanxian.baselib.permission.PermissionGroup
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec
import cn.solmeza.tanxian.maplib.core.MapPolylineSpec
import cn.solmeza.tanxian.maplib.location.LocationService
import cn.solmeza.tanxian.maplib.location.hasValidPoint
import cn.solmeza.tanxian.maplib.navigation.InternalNavigationRouteContract
import cn.solmeza.tanxian.maplib.navigation.MapNavigationUiLauncher
import cn.solmeza.tanxian.maplib.navigation.NavigationSessionRequest
import cn.solmeza.tanxian.maplib.navigation.NavigationStartMode
import cn.solmeza.tanxian.maplib.route.RouteMode
import cn.solmeza.tanxian.maplib.route.RoutePlanRequest
import cn.solmeza.tanxian.maplib.route.RoutePlanResult
import cn.solmeza.tanxian.maplib.ui.MapHostFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.HomeMultiRouteClickListener
import unnamed.HomeMultiRouteResultHandler

/**
 * Plans a route between two ends (the start is the current location until one is picked) to the
 * place passed by createIntent by walking, riding or driving, and shows it on the map with a summary
 * per alternative. Tapping a summary shows that alternative; the map choice opens it in the app's
 * navigation or in an external map app.
 */
@AndroidEntryPoint
class HomeMultiRouteActivity : Hilt_HomeMultiRouteActivity<ActivityHomeMultiRouteBinding>() {

    @Inject
    lateinit var mapRouteGateway: MapRouteGateway

    @Inject
    lateinit var mapRuntimeGateway: MapRuntimeGateway

    private val mainScope get() = lifecycleScope
    /**
     * Filled with one summary item per alternative in showRouteResult and emptied whenever the
     * results are cleared.
     */
    private val stepAdapter = HomeRouteSummaryAdapter()
    /** The picked start; null stands for the current location. */
    @JvmField var startPoi: HomeSearchPoiSelection? = null
    @JvmField var endPoi: HomeSearchPoiSelection? = null
    /** The end whose pick is awaited from the address search. */
    @JvmField var pendingNodeTarget: RouteNodeTarget? = null
    @JvmField var mapPopupWindow: PopupWindow? = null
    @JvmField var routePlanning = false
    private var routeMode = RouteMode.DRIVE
    @JvmField var routeRequest: RoutePlanRequest? = null
    @JvmField var routeResult: RoutePlanResult? = null
    @JvmField var selectedRouteId: String? = null
    /** Raised by every new request, so a result planned for an older one is dropped. */
    private var routeGeneration = 0
    private var locationReady = false
    private var routePolyline: MapPolylineSpec? = null
    private var routeLabel: String? = null
    private var startMarker: MapMarkerSpec? = null
    private var endMarker: MapMarkerSpec? = null
    /**
     * Acts only on the first valid fix: locationReady stays true afterwards, so later updates
     * neither move the map nor plan again.
     */
    private val locationListener = LocationService.Listener { snapshot ->
        if (snapshot.hasValidPoint() && !locationReady) {
            locationReady = true
            showCurrentLocation()
            planPendingRoute()
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityHomeMultiRouteBinding =
        ActivityHomeMultiRouteBinding.inflate(inflater)

    /**
     * Without an end place in the intent the screen cannot plan, so it shows the error and
     * finishes before wiring any views.
     */
    override fun initWithBundle(savedInstanceState: Bundle?) {
        endPoi = HomeSearchPoiIntentExtras.loadFromIntent(intent)
        if (endPoi == null) {
            showError(getString(R.string.home_adventure_detail_invalid_target))
            finish()
            return
        }
        refreshNodeViews()
        binding.rvRouteSteps.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvRouteSteps.adapter = stepAdapter
        stepAdapter.listener = { HomeMultiRouteResultHandler(this, 2).invoke(it) }
        binding.tvWalk.setOnClickListener(HomeMultiRouteClickListener(this, 0))
        binding.tvRide.setOnClickListener(HomeMultiRouteClickListener(this, 5))
        binding.tvDrive.setOnClickListener(HomeMultiRouteClickListener(this, 4))
        binding.tvNavigate.setOnClickListener(HomeMultiRouteClickListener(this, 1))
        binding.tvClose.setOnClickListener(HomeMultiRouteClickListener(this, 2))
        binding.tvSwap.setOnClickListener(HomeMultiRouteClickListener(this, 3))
        binding.tvStart.setOnClickListener(HomeMultiRouteNodeClickListener(this, 0))
        binding.tvEnd.setOnClickListener(HomeMultiRouteNodeClickListener(this, 1))
        refreshModeTabs()
        // After recreation the fragment manager restores the map host under its tag, so a new one
        // is committed only when none is found; mapHost() looks it up by the same tag.
        if (supportFragmentManager.findFragmentByTag(MAP_HOST_TAG) == null) {
            supportFragmentManager.commit { replace(R.id.map_container, MapHostFragment.newInstance(), MAP_HOST_TAG) }
        }
        permissionManager.request(PermissionGroup.LOCATION_FOREGROUND, null) { HomeMultiRouteResultHandler(this, 0).invoke(it) }
    }

    /** Starts the location updates once location is allowed, and plans as soon as a fix is there. */
    fun startLocating() {
        // The fix may already be known when locating starts; if not, the subtitle shows the
        // locating text and planning is left to the listener or to waitForRouteLocation.
        mapRuntimeGateway.addListener(locationListener)
        mapRuntimeGateway.startLocating()
        locationReady = getCurrentLocation() != null
        if (locationReady) {
            showCurrentLocation()
            planPendingRoute()
        } else {
            setRouteLoading(true)
            waitForRouteLocation()
        }
    }

    private fun mapHost(): MapHostFragment? = supportFragmentManager.findFragmentByTag(MAP_HOST_TAG) as? MapHostFragment

    /**
     * Compares with the request last stored by planPendingRoute, so planRoute rejects a result for
     * any request that has since been replaced.
     */
    fun isCurrentRequest(request: RoutePlanRequest): Boolean = request == routeRequest

    /**
     * Null when the gateway has no location or its snapshot fails hasValidPoint, so callers never
     * plan from an invalid point.
     */
    fun getCurrentLocation(): GeoPoint? = mapRuntimeGateway.getCurrentLocation()?.takeIf { it.hasValidPoint() }?.point

    private fun setRouteLoading(loading: Boolean) {
        // Only the loading state writes the locating text; turning it off leaves the subtitle to
        // the result or error that follows.
        routePlanning = loading
        if (loading) binding.subtitleView.text = getString(R.string.home_location_locating)
    }

    fun selectRouteMode(mode: RouteMode) {
        routeMode = mode
        refreshModeTabs()
        // The old routes and overlays are cleared first, so nothing of the previous mode stays on
        // screen while the new plan runs or if it cannot start.
        clearRouteResult()
        planPendingRoute()
    }

    private fun refreshModeTabs() {
        binding.tvWalk.isSelected = routeMode == RouteMode.WALK
        binding.tvRide.isSelected = routeMode == RouteMode.RIDE
        binding.tvDrive.isSelected = routeMode == RouteMode.DRIVE
    }

    /** The start and end rows and the title show the two ends. */
    fun refreshNodeViews() {
        // With no picked start the row shows the my-location text, matching planPendingRoute,
        // which then starts from the current fix.
        binding.tvStart.text = getString(R.string.home_route_start_format, startPoi?.displayName ?: getString(R.string.home_route_my_location))
        binding.tvEnd.text = getString(R.string.home_route_end_format, endPoi?.displayName.orEmpty())
        binding.titleView.text = endPoi?.displayName
    }

    fun clearRouteResult() {
        routeResult = null
        selectedRouteId = null
        stepAdapter.submitList(emptyList())
        clearRouteOverlays()
    }

    fun canOpenExternalMap(): Boolean =
        routeRequest?.let { InternalNavigationRouteContract.areValidPoints(it.start, it.destination) } == true

    fun startRouteInApp(request: RoutePlanRequest) = MapNavigationUiLauncher.startInternalNavigation(
        this, NavigationSessionRequest(request.start, request.destination, request.mode, NavigationStartMode.GPS))

    /** Opens the route in the map app; without that app installed the user is told so. */
    fun openExternalMap(map: HomeRouteExternalMap, request: RoutePlanRequest) {
        // setPackage limits the view intent to that map app, so resolveActivity returns null when
        // that app is not installed instead of offering another one.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(map.routeUri(request))).setPackage(map.packageName)
        if (intent.resolveActivity(packageManager) == null) showToast(getString(R.string.home_route_map_not_installed, getString(map.appName)))
        else startActivity(intent)
    }

    private fun showError(message: String) {
        binding.subtitleView.text = message
        showToast(message)
    }

    private fun showCurrentLocation() {
        val point = mapRuntimeGateway.getCurrentLocation()?.point ?: return
        mapHost()?.moveTo(point, null)
    }

    /** Plans from the start (the current location without one) to the end with the selected mode. */
    fun planPendingRoute() {
        val target = endPoi ?: return
        // Returns without a request when there is no end, or when there is no picked start and no
        // valid fix yet; a missing fix leaves routeRequest unchanged until the listener or the
        // delayed check calls this again.
        val start = startPoi?.toGeoPoint() ?: getCurrentLocation() ?: return
        val request = RoutePlanRequest(start, target.toGeoPoint(), routeMode)
        routeRequest = request
        routeResult = null
        // Example: a drive request gets generation 3; switching to walk makes generation 4, so the
        // drive result, still tagged 3, is dropped when it arrives.
        routeGeneration++
        setRouteLoading(true)
        planRoute(request, routeGeneration)
    }

    fun showRouteResult(request: RoutePlanRequest, result: RoutePlanResult) {
        routeResult = result
        val scene = RouteMapSceneMapper.buildScene(request, result, selectedRouteId)
        // Falls back to the first summary item when none is marked selected.
        val selected = scene.summaryItems.firstOrNull { it.selected } ?: scene.summaryItems.first()
        routePolyline = scene.polylines.firstOrNull()
        routeLabel = selected.label.ifBlank { selected.title }
        // The first marker is kept as the start marker and the last as the end marker.
        startMarker = scene.markers.firstOrNull()
        endMarker = scene.markers.lastOrNull()
        // Blank parts are dropped before joining with two spaces: a label Fastest, a duration of
        // 25 min and a blank distance give Fastest  25 min.
        binding.subtitleView.text = listOf(routeLabel.orEmpty(), selected.durationText, selected.distanceText)
            .filter { it.isNotBlank() }.joinToString("  ")
        stepAdapter.replaceItems(scene.summaryItems)
        // A route planned at once comes before the map host's commit and its map's start: it is drawn after them.
        binding.mapContainer.post {
            mapHost()?.apply {
                setMarkers(scene.markers)
                setPolylines(scene.polylines)
                fitPoints(48, scene.focusPoints)
            }
        }
    }

    private fun clearRouteOverlays() {
        // Does nothing when the map host is not attached yet.
        mapHost()?.apply {
            setMarkers(emptyList())
            setPolylines(emptyList())
        }
    }

    override fun onDestroy() {
        // Removes the same listener instance that startLocating added, so the gateway stops
        // calling back into a destroyed activity.
        mapRuntimeGateway.removeListener(locationListener)
        super.onDestroy()
    }

    enum class RouteNodeTarget { START, END }

    companion object {
        const val DEFAULT_FLAG = 0
        const val INIT_MARKER = 0
        const val REQUEST_CODE = 0
        private const val MAP_HOST_TAG = "home_multi_route_map"

        /**
         * Writes the selection with the same extras helper that initWithBundle reads, so the two
         * must stay in step.
         */
        @JvmStatic
        fun createIntent(context: Context, selection: HomeSearchPoiSelection): Intent =
            Intent(context, HomeMultiRouteActivity::class.java).also { HomeSearchPoiIntentExtras.saveToIntent(it, selection) }
    }

    private fun planRoute(request: RoutePlanRequest, generation: Int) {
        mainScope.launch {
            // Runs in lifecycleScope, so it is cancelled with the activity and the result is
            // handled on the main thread.
            val result = mapRouteGateway.planRoute(request)
            // A newer request may have been issued while this one was being planned
            if (routeGeneration != generation || !isCurrentRequest(request)) {
                Log.d("HomeMultiRouteActivity", "ignore stale route: generation=$generation, mode=${request.mode}")
                return@launch
            }
            // Loading is cleared only for the current request, so a stale result never ends the
            // loading state of a newer one.
            setRouteLoading(false)
            // A result counts as empty only when it has neither a main path nor alternatives. The
            // cached overlay state, the list and the map are then cleared, and the gateway's error
            // message is shown, or the generic failure text when it has none.
            if (result.path.isEmpty() && result.alternatives.isEmpty()) {
                routePolyline = null
                routeLabel = null
                startMarker = null
                endMarker = null
                binding.titleView.text = getString(R.string.map_route_empty)
                binding.subtitleView.text = getString(R.string.map_route_empty)
                stepAdapter.submitList(emptyList())
                clearRouteOverlays()
                showError(result.errorMessage ?: getString(R.string.map_route_failed))
                return@launch
            }
            showRouteResult(request, result)
        }
    }

    private fun waitForRouteLocation() {
        mainScope.launch {
            // After three seconds this plans only if a fix has arrived in the meantime; otherwise
            // the locating text stays until the listener gets the first valid fix.
            delay(3_000)
            if (!locationReady) return@launch
            showCurrentLocation()
            planPendingRoute()
        }
    }
}
