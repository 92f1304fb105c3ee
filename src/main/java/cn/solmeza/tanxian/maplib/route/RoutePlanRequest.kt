package cn.solmeza.tanxian.maplib.route

import cn.solmeza.tanxian.maplib.core.GeoPoint

/**
 * 路径规划请求。
 */
data class RoutePlanRequest(
    val start: GeoPoint,
    val destination: GeoPoint,
    val mode: RouteMode,
    val city: String? = null,
    /** 跨城公交目的地城市 */
    val destinationCity: String? = null,
    /** 公交是否规划夜班车 */
    val includeNightBus: Boolean = true,
    val passedByPoints: List<GeoPoint> = emptyList(),
    val avoidPolygons: List<List<GeoPoint>> = emptyList(),
    val avoidRoad: String? = null,
    val truckOptions: TruckRouteOptions? = null,
    val drivePlanOptions: DrivePlanOptions? = null
)
