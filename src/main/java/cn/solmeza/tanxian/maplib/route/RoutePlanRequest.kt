package cn.solmeza.tanxian.maplib.route

import cn.solmeza.tanxian.maplib.core.GeoPoint

/**
 * 路径规划请求。
 */
data class RoutePlanRequest(
    @JvmField val start: GeoPoint,
    @JvmField val destination: GeoPoint,
    @JvmField val mode: RouteMode,
    @JvmField val city: String? = null,
    /** 跨城公交目的地城市 */
    @JvmField val destinationCity: String? = null,
    /** 公交是否规划夜班车 */
    @JvmField val includeNightBus: Boolean = true,
    @JvmField val passedByPoints: List<GeoPoint> = emptyList(),
    @JvmField val avoidPolygons: List<List<GeoPoint>> = emptyList(),
    @JvmField val avoidRoad: String? = null,
    @JvmField val truckOptions: TruckRouteOptions? = null,
    @JvmField val drivePlanOptions: DrivePlanOptions? = null
)
