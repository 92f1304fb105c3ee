/*
 * Immutable bundle of start point, destination, route mode and start mode for one navigation
 * launch.
 */
package cn.solmeza.tanxian.maplib.navigation

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.route.RouteMode

data class NavigationSessionRequest(
    val start: GeoPoint,
    val destination: GeoPoint,
    val routeMode: RouteMode,
    val startMode: NavigationStartMode,
)
