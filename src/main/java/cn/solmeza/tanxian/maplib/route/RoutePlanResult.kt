package cn.solmeza.tanxian.maplib.route

import cn.solmeza.tanxian.maplib.core.GeoPoint

/**
 * 路径规划结果。
 */
data class RoutePlanResult(
    val distanceMeter: Int,
    val durationSecond: Int,
    val label: String = "",
    val intersectionCount: Int = 0,
    val steps: List<RouteStep>,
    val path: List<GeoPoint>,
    val alternatives: List<RouteAlternative>,
    val source: RoutePlanSource = RoutePlanSource.PROVIDER,
    val degraded: Boolean = source != RoutePlanSource.PROVIDER,
    val errorCode: Int? = null,
    val errorMessage: String? = null
)
