package cn.solmeza.tanxian.app.ui.activity

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.maplib.route.RoutePlanRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeMultiRouteActivity : AppCompatActivity() {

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
