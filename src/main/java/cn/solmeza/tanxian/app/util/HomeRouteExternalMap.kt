/*
 * Builds, for each supported map app, the deep-link text that opens its route planner from a
 * RoutePlanRequest's start and destination. Each constant overrides routeUri with its own scheme
 * and parameter names. Each calls the shared mode() helper to turn the request's RouteMode into
 * that app's own value.
 */
package cn.solmeza.tanxian.app.util

import androidx.annotation.StringRes
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.maplib.route.RouteMode
import cn.solmeza.tanxian.maplib.route.RoutePlanRequest

/**
 * The map apps that the route screen's map choice hands a route to: each app's package, name and
 * its route-planning address for a request's two ends and mode (walking, riding, else driving).
 */
enum class HomeRouteExternalMap(val packageName: String, @StringRes val appName: Int) {
    /**
     * Coordinates are inserted with Double's default formatting; mode() gives t=2 for WALK, 3 for
     * RIDE and 0 otherwise.
     */
    GAODE("com.autonavi.minimap", R.string.home_route_map_gaode) {
        override fun routeUri(request: RoutePlanRequest) = "amapuri://route/plan/?sourceApplication=tanxian" +
            "&slat=${request.start.latitude}&slon=${request.start.longitude}&dlat=${request.destination.latitude}" +
            "&dlon=${request.destination.longitude}&dev=0&t=" + mode(request, "2", "3", "0")
    },
    TENCENT("com.tencent.map", R.string.home_route_map_tencent) {
        override fun routeUri(request: RoutePlanRequest) = "qqmap://map/routeplan?type=" + mode(request, "walk", "bike", "drive") +
            "&fromcoord=${request.start.latitude},${request.start.longitude}" +
            "&tocoord=${request.destination.latitude},${request.destination.longitude}&referer=tanxian"
    },
    BAIDU("com.baidu.BaiduMap", R.string.home_route_map_baidu) {
        // Both ends are passed as given and labelled coord_type=gcj02.
        override fun routeUri(request: RoutePlanRequest) = "baidumap://map/direction?coord_type=gcj02" +
            "&origin=${request.start.latitude},${request.start.longitude}" +
            "&destination=${request.destination.latitude},${request.destination.longitude}&mode=" +
            mode(request, "walking", "riding", "driving") + "&src=tanxian"
    };

    abstract fun routeUri(request: RoutePlanRequest): String

    /**
     * Any RouteMode other than WALK and RIDE falls to the drive value, so a request with a further
     * mode opens a driving route.
     */
    protected fun mode(request: RoutePlanRequest, walk: String, ride: String, drive: String) = when (request.mode) {
        RouteMode.WALK -> walk
        RouteMode.RIDE -> ride
        else -> drive
    }
}
