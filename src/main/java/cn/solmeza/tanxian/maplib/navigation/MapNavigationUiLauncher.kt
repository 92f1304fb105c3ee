/*
 * Opens the internal navigation screen for a NavigationSessionRequest. The route mode is
 * normalized first. The coordinates and a route type string go into an InternalNavigationExtras
 * value, which is logged. Its fields are then copied into Intent extras for
 * AmapInternalNavigationActivity, started from the given HomeMultiRouteActivity.
 */
package cn.solmeza.tanxian.maplib.navigation

import android.content.Intent
import android.util.Log
import cn.solmeza.tanxian.app.ui.activity.HomeMultiRouteActivity
import cn.solmeza.tanxian.maplib.provider.amap.AmapInternalNavigationActivity

object MapNavigationUiLauncher {

    private const val TAG = "MapNavigationUiLauncher"

    fun startInternalNavigation(
        activity: HomeMultiRouteActivity,
        request: NavigationSessionRequest
    ) {
        // Any route mode whose ordinal is above 2 becomes DRIVE, so the log line and the route
        // type both see the normalized mode.
        val normalizedRequest = request.copy(
            routeMode = InternalNavigationRouteContract.normalizeRouteMode(request.routeMode)
        )
        val extras = InternalNavigationExtras(
            startLatitude = normalizedRequest.start.latitude,
            startLongitude = normalizedRequest.start.longitude,
            destinationLatitude = normalizedRequest.destination.latitude,
            destinationLongitude = normalizedRequest.destination.longitude,
            routeType = when (InternalNavigationRouteContract.normalizeRouteMode(normalizedRequest.routeMode).ordinal) {
                0 -> "walking"
                1 -> "biking"
                else -> "driving"
            }
        )
        Log.d(TAG, "open internal navigation: routeMode=${normalizedRequest.routeMode}, start=${extras.startLatitude},${extras.startLongitude}, end=${extras.destinationLatitude},${extras.destinationLongitude}")

        // These key strings are the only link between the values and the started activity, so they
        // must match what that activity reads.
        val intent = Intent(activity, AmapInternalNavigationActivity::class.java).apply {
            putExtra("internal_navigation_start_lat", extras.startLatitude)
            putExtra("internal_navigation_start_lng", extras.startLongitude)
            putExtra("internal_navigation_end_lat", extras.destinationLatitude)
            putExtra("internal_navigation_end_lng", extras.destinationLongitude)
            putExtra("internal_navigation_route_type", extras.routeType)
        }
        activity.startActivity(intent)
    }

    /**
     * Holds the five values written into the Intent. routeType is always "walking", "biking" or
     * "driving".
     */
    data class InternalNavigationExtras(
        val startLatitude: Double,
        val startLongitude: Double,
        val destinationLatitude: Double,
        val destinationLongitude: Double,
        val routeType: String
    )
}
