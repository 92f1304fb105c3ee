/*
 * Immutable snapshot of a navigation session. Every field has a default, so NavigationStatus()
 * means not prepared and not navigating, with no route, zero distance and duration, empty texts,
 * GPS start mode and an emulator speed of 60.
 */
package cn.solmeza.tanxian.maplib.navigation

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.route.RoutePlanResult

data class NavigationStatus(
    val isPrepared: Boolean = false,
    val isNavigating: Boolean = false,
    val arrived: Boolean = false,
    val startMode: NavigationStartMode = NavigationStartMode.GPS,
    val routeResult: RoutePlanResult? = null,
    val remainingDistanceMeter: Int = 0,
    val remainingDurationSecond: Int = 0,
    val currentRoadName: String = "",
    val instruction: String = "",
    val currentPoint: GeoPoint? = null,
    val emulatorSpeedKmh: Int = 60,
    val errorMessage: String? = null,
)
