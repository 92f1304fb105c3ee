package cn.solmeza.tanxian.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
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
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec
import cn.solmeza.tanxian.maplib.core.MapPolylineSpec
import cn.solmeza.tanxian.maplib.location.LocationService
import cn.solmeza.tanxian.maplib.location.hasValidPoint
import cn.solmeza.tanxian.maplib.route.RouteMode
import cn.solmeza.tanxian.maplib.route.RoutePlanRequest
import cn.solmeza.tanxian.maplib.route.RoutePlanResult
import cn.solmeza.tanxian.maplib.ui.MapHostFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Plans a route from the current location to the place passed by createIntent and shows it on the
 * map with a summary per alternative. Tapping a summary shows that alternative.
 */
@AndroidEntryPoint
class HomeMultiRouteActivity : Hilt_HomeMultiRouteActivity<ActivityHomeMultiRouteBinding>() {

    @Inject
    lateinit var mapRouteGateway: MapRouteGateway

    @Inject
    lateinit var mapRuntimeGateway: MapRuntimeGateway

    private val mainScope get() = lifecycleScope
    private val stepAdapter = HomeRouteSummaryAdapter()
    private var destination: HomeSearchPoiSelection? = null
    private var routeMode = RouteMode.DRIVE
    private var routeRequest: RoutePlanRequest? = null
    private var routeResult: RoutePlanResult? = null
    private var selectedRouteId: String? = null
    /** Raised by every new request, so a result planned for an older one is dropped. */
    private var routeGeneration = 0
    private var locationReady = false
    private var routePolyline: MapPolylineSpec? = null
    private var routeLabel: String? = null
    private var startMarker: MapMarkerSpec? = null
    private var endMarker: MapMarkerSpec? = null
    private val locationListener = LocationService.Listener { snapshot ->
        if (snapshot.hasValidPoint() && !locationReady) {
            locationReady = true
            showCurrentLocation()
            planPendingRoute()
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityHomeMultiRouteBinding =
        ActivityHomeMultiRouteBinding.inflate(inflater)

    override fun initWithBundle(savedInstanceState: Bundle?) {
        destination = HomeSearchPoiIntentExtras.loadFromIntent(intent)
        if (destination == null) {
            showError(getString(R.string.home_adventure_detail_invalid_target))
            finish()
            return
        }
        binding.titleView.text = destination?.displayName
        binding.rvRouteSteps.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvRouteSteps.adapter = stepAdapter
        stepAdapter.listener = { item ->
            selectedRouteId = item.routeId
            val request = routeRequest
            val result = routeResult
            if (request != null && result != null) showRouteResult(request, result)
        }
        if (supportFragmentManager.findFragmentByTag(MAP_HOST_TAG) == null) {
            supportFragmentManager.commit { replace(R.id.map_container, MapHostFragment.newInstance(), MAP_HOST_TAG) }
        }
        mapRuntimeGateway.addListener(locationListener)
        mapRuntimeGateway.startLocating()
        locationReady = mapRuntimeGateway.getCurrentLocation()?.hasValidPoint() == true
        if (locationReady) {
            showCurrentLocation()
            planPendingRoute()
        } else {
            setRouteLoading(true)
            waitForRouteLocation()
        }
    }

    private fun mapHost(): MapHostFragment? = supportFragmentManager.findFragmentByTag(MAP_HOST_TAG) as? MapHostFragment

    private fun isCurrentRequest(request: RoutePlanRequest): Boolean = request == routeRequest

    private fun setRouteLoading(loading: Boolean) {
        if (loading) binding.subtitleView.text = getString(R.string.home_location_locating)
    }

    private fun showError(message: String) {
        binding.subtitleView.text = message
        showToast(message)
    }

    private fun showCurrentLocation() {
        val point = mapRuntimeGateway.getCurrentLocation()?.point ?: return
        mapHost()?.moveTo(point, null)
    }

    /** Plans from the current location to the destination with the selected mode. */
    private fun planPendingRoute() {
        val target = destination ?: return
        val start = mapRuntimeGateway.getCurrentLocation()?.takeIf { it.hasValidPoint() }?.point ?: return
        val request = RoutePlanRequest(start, GeoPoint(target.latitude, target.longitude), routeMode)
        routeRequest = request
        routeResult = null
        routeGeneration++
        setRouteLoading(true)
        planRoute(request, routeGeneration)
    }

    private fun showRouteResult(request: RoutePlanRequest, result: RoutePlanResult) {
        routeResult = result
        val scene = RouteMapSceneMapper.buildScene(request, result, selectedRouteId)
        val selected = scene.summaryItems.firstOrNull { it.selected } ?: scene.summaryItems.first()
        routePolyline = scene.polylines.firstOrNull()
        routeLabel = selected.label.ifBlank { selected.title }
        startMarker = scene.markers.firstOrNull()
        endMarker = scene.markers.lastOrNull()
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
        mapHost()?.apply {
            setMarkers(emptyList())
            setPolylines(emptyList())
        }
    }

    override fun onDestroy() {
        mapRuntimeGateway.removeListener(locationListener)
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0
        private const val MAP_HOST_TAG = "home_multi_route_map"

        @JvmStatic
        fun createIntent(context: Context, selection: HomeSearchPoiSelection): Intent =
            Intent(context, HomeMultiRouteActivity::class.java).also { HomeSearchPoiIntentExtras.saveToIntent(it, selection) }
    }

    private fun planRoute(request: RoutePlanRequest, generation: Int) {
        mainScope.launch {
            val result = mapRouteGateway.planRoute(request)
            // A newer request may have been issued while this one was being planned
            if (routeGeneration != generation || !isCurrentRequest(request)) {
                Log.d("HomeMultiRouteActivity", "ignore stale route: generation=$generation, mode=${request.mode}")
                return@launch
            }
            // Only the current request clears loading; a stale result returns earlier and leaves
            // it to the newer request.
            setRouteLoading(false)
            // No main path and no alternatives counts as failure, so all route state and overlays
            // are cleared.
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
            delay(3_000)
            // If location is still not ready after three seconds, the pending route stays
            // unplanned and nothing here retries.
            if (!locationReady) return@launch
            showCurrentLocation()
            planPendingRoute()
        }
    }
}
