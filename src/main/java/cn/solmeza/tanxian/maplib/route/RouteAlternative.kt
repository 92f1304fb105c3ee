package cn.solmeza.tanxian.maplib.route

import cn.solmeza.tanxian.maplib.core.GeoPoint

/**
 * 备选路线。
 */
data class RouteAlternative(
    val routeId: String,
    val title: String?,
    val label: String,
    val distanceMeter: Int,
    val durationSecond: Int,
    val intersectionCount: Int,
    val steps: List<RouteStep>,
    val path: List<GeoPoint>
)
