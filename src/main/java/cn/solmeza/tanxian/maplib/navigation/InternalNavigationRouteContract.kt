package cn.solmeza.tanxian.maplib.navigation

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.route.RouteMode

/**
 * Validation and route-mode rules shared by the internal navigation entry points.
 */
object InternalNavigationRouteContract {

    /**
     * Rejects NaN, infinities, out-of-range values and a zero on either axis, so (0.0, 116.4) is
     * invalid.
     */
    fun isValidLatLng(latitude: Double, longitude: Double): Boolean {
        if (latitude.isNaN() || latitude.isInfinite() || latitude !in -90.0..90.0) {
            return false
        }
        if (longitude.isNaN() || longitude.isInfinite() || longitude !in -180.0..180.0) {
            return false
        }
        // A zero on either axis is treated as an unset coordinate
        return latitude != 0.0 && longitude != 0.0
    }

    fun areValidPoints(start: GeoPoint, destination: GeoPoint): Boolean {
        return isValidLatLng(start.latitude, start.longitude) &&
            isValidLatLng(destination.latitude, destination.longitude)
    }

    fun normalizeRouteMode(mode: RouteMode): RouteMode {
        // Internal navigation supports the first three route modes; anything else falls back to driving
        return when (mode.ordinal) {
            // Relies on RouteMode declaration order, so reordering its constants changes which
            // modes pass through.
            0, 1, 2 -> mode
            else -> RouteMode.DRIVE
        }
    }
}
