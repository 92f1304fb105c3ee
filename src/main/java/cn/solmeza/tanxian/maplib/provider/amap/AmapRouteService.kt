/*
 * Implements RouteService on the AMap RouteSearch SDK and holds the helpers that result listeners
 * share to shape RoutePlanResult values. planRoute creates one RouteSearch per request, attaches
 * the listener that matches the request mode, starts the asynchronous query and waits for a
 * listener to pass a result to the callback. A timeout yields a degraded straight-line estimate.
 * Listeners map SDK paths through mergePolylines and formatSummary, and buildPlanResult picks the
 * first alternative as primary. fallbackResult, estimateTime and routeTitle produce the estimate
 * whenever the SDK gives no usable path.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import android.content.Context

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.route.DrivePlanOptions
import cn.solmeza.tanxian.maplib.route.RouteAlternative
import cn.solmeza.tanxian.maplib.route.RouteMode
import cn.solmeza.tanxian.maplib.route.RoutePlanRequest
import cn.solmeza.tanxian.maplib.route.RoutePlanResult
import cn.solmeza.tanxian.maplib.route.RoutePlanSource
import cn.solmeza.tanxian.maplib.route.RouteService
import cn.solmeza.tanxian.maplib.route.RouteStep
import cn.solmeza.tanxian.maplib.route.TruckRouteOptions
import cn.solmeza.tanxian.maplib.tool.MapMeasureCalculator

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RouteSearch

import kotlin.math.roundToInt

import unnamed.DrivePlanSearchListener
import unnamed.TruckRouteListener

/**
 * Keeps only the Android context needed to create a RouteSearch. activeSearch is local to each
 * planRoute call, so separate calls never share a search.
 */
internal class AmapRouteService(
    internal val context: Context,
) : RouteService {

    /**
     * Suspends until one result is delivered. The onCancel hook can only detach a RouteSearch
     * stored in activeSearch, so each SDK branch must assign it before starting its asynchronous
     * query.
     */
    override suspend fun planRoute(request: RoutePlanRequest): RoutePlanResult {
        // 记录当前发起的检索，取消时据此解绑监听。
        var activeSearch: RouteSearch? = null
        // The timeout result carries a null error code, unlike SDK failures, which pass their
        // code. onCancel clears all three listener slots because it does not track which one this
        // branch set.
        return awaitAmapSdkResult(
            onTimeout = {
                fallbackResult(
                    request = request,
                    errorCode = null,
                    errorMessage = "路线规划返回为空",
                )
            },
            onCancel = {
                activeSearch?.setRouteSearchListener(null)
                activeSearch?.setOnTruckRouteSearchListener(null)
                activeSearch?.setOnRoutePlanSearchListener(null)
            },
        ) { callback ->
            when (request.mode) {
                RouteMode.DRIVE_PLAN -> {
                    // Departure time, interval and route count come from drivePlanOptions, or its
                    // defaults when the request has none.
                    val options = request.drivePlanOptions ?: DrivePlanOptions()
                    val routeSearch = RouteSearch(context)
                    activeSearch = routeSearch
                    routeSearch.setOnRoutePlanSearchListener(DrivePlanSearchListener(request, callback, this))
                    routeSearch.calculateDrivePlanAsyn(
                        RouteSearch.DrivePlanQuery(
                            RouteSearch.FromAndTo(request.start.toAmapPoint(), request.destination.toAmapPoint()),
                            options.firstTimeSeconds,
                            options.intervalMinutes,
                            options.alternativeCount,
                        ),
                    )
                }

                // Bus requests use the shared listener, which answers only the bus callback for
                // this mode.
                RouteMode.BUS -> {
                    val routeSearch = RouteSearch(context)
                    activeSearch = routeSearch
                    routeSearch.setRouteSearchListener(
                        AmapRouteSearchListener(
                            request = request,
                            callback = callback,
                            service = this,
                        ),
                    )
                    // setCityd is applied only when the destination city is non-null. The night
                    // bus flag is passed as 1 when includeNightBus is true and 0 otherwise.
                    val fromAndTo = RouteSearch.FromAndTo(
                        request.start.toAmapPoint(),
                        request.destination.toAmapPoint(),
                    )
                    // The city is the request's city, then the destination city. It is an empty
                    // string when both are null.
                    routeSearch.calculateBusRouteAsyn(
                        RouteSearch.BusRouteQuery(
                            fromAndTo,
                            RouteSearch.BusDefault,
                            request.city ?: request.destinationCity.orEmpty(),
                            if (request.includeNightBus) 1 else 0,
                        ).apply { request.destinationCity?.let { setCityd(it) } },
                    )
                }

                RouteMode.DRIVE -> {
                    val routeSearch = RouteSearch(context)
                    activeSearch = routeSearch
                    routeSearch.setRouteSearchListener(
                        AmapRouteSearchListener(
                            request = request,
                            callback = callback,
                            service = this,
                        ),
                    )
                    val fromAndTo = RouteSearch.FromAndTo(
                        request.start.toAmapPoint(),
                        request.destination.toAmapPoint(),
                    )
                    // Waypoints pass through as a possibly empty list. Avoid polygons become null
                    // rather than an empty list when the request has none, and avoidRoad is passed
                    // unchanged.
                    routeSearch.calculateDriveRouteAsyn(
                        RouteSearch.DriveRouteQuery(
                            fromAndTo,
                            RouteSearch.DrivingDefault,
                            request.passedByPoints.map(GeoPoint::toAmapPoint),
                            request.avoidPolygons
                                .map { polygon ->
                                    polygon.map(GeoPoint::toAmapPoint)
                                }
                                .takeIf { polygons -> polygons.isNotEmpty() },
                            request.avoidRoad,
                        ),
                    )
                }

                RouteMode.RIDE -> {
                    val routeSearch = RouteSearch(context)
                    activeSearch = routeSearch
                    routeSearch.setRouteSearchListener(
                        AmapRouteSearchListener(
                            request = request,
                            callback = callback,
                            service = this,
                        ),
                    )
                    val fromAndTo = RouteSearch.FromAndTo(
                        request.start.toAmapPoint(),
                        request.destination.toAmapPoint(),
                    )
                    // The ride query uses only the endpoints and the default riding strategy;
                    // waypoints and avoid areas in the request are not sent.
                    routeSearch.calculateRideRouteAsyn(
                        RouteSearch.RideRouteQuery(
                            fromAndTo,
                            RouteSearch.RidingDefault,
                        ),
                    )
                }

                RouteMode.TRUCK -> {
                    val routeSearch = RouteSearch(context)
                    activeSearch = routeSearch
                    // Truck results arrive on their own listener.
                    routeSearch.setOnTruckRouteSearchListener(TruckRouteListener(request, callback, this))
                    val fromAndTo = RouteSearch.FromAndTo(
                        request.start.toAmapPoint(),
                        request.destination.toAmapPoint(),
                    )
                    // The truck query takes its size and waypoints from the request through
                    // buildTruckQuery.
                    val truckQuery = buildTruckQuery(fromAndTo, request)
                    routeSearch.calculateTruckRouteAsyn(truckQuery)
                }

                RouteMode.WALK -> {
                    val routeSearch = RouteSearch(context)
                    activeSearch = routeSearch
                    routeSearch.setRouteSearchListener(
                        AmapRouteSearchListener(
                            request = request,
                            callback = callback,
                            service = this,
                        ),
                    )
                    val fromAndTo = RouteSearch.FromAndTo(
                        request.start.toAmapPoint(),
                        request.destination.toAmapPoint(),
                    )
                    // The walk query sends only the endpoints.
                    routeSearch.calculateWalkRouteAsyn(RouteSearch.WalkRouteQuery(fromAndTo))
                }
            }
        }
    }
}

internal fun buildTruckQuery(
    fromAndTo: RouteSearch.FromAndTo,
    request: RoutePlanRequest,
): RouteSearch.TruckRouteQuery {
    // A request without truckOptions uses the TruckRouteOptions defaults, including its default
    // size.
    val options = request.truckOptions ?: TruckRouteOptions()
    // 高德的货车尺寸编码 1~4 依次对应 TruckSize 的声明顺序。
    val truckSize = options.size.ordinal + 1
    // The second argument is fixed at 1 for every request, and waypoints are converted inline with
    // the same latitude and longitude order as toAmapPoint.
    return RouteSearch.TruckRouteQuery(
        fromAndTo,
        1,
        request.passedByPoints.map { point -> LatLonPoint(point.latitude, point.longitude) },
        truckSize,
    ).apply {
        setExtensions("all")
    }
}

/**
 * Divides meters by an assumed speed in m/s for each mode. For example, 1400 m on foot at 1.4 m/s
 * is about 1000 s. DRIVE and DRIVE_PLAN share 11 m/s, about 40 km/h.
 */
internal fun estimateTime(
    meter: Int,
    mode: RouteMode,
): Int =
    MapMeasureCalculator.roundedRatio(
        value = meter.toDouble(),
        divisor = when (mode) {
            RouteMode.WALK -> 1.4
            RouteMode.RIDE -> 4.5
            // At 8 m/s, a 4000 m bus estimate comes to 500 s.
            RouteMode.BUS -> 8.0
            RouteMode.DRIVE -> 11.0
            RouteMode.TRUCK -> 9.0
            RouteMode.DRIVE_PLAN -> 11.0
        },
    )

/**
 * Concatenates the polylines in order, skipping any point equal by == to the one just added. For
 * example, [A,B] and [B,C] give [A,B,C]. Only adjacent repeats are removed, so [A,B,A] stays as it
 * is. Empty inner lists contribute nothing.
 */
internal fun mergePolylines(
    paths: List<List<GeoPoint>>,
    fallback: List<GeoPoint>,
): List<GeoPoint> {
    val merged = buildList<GeoPoint> {
        paths.forEach { polyline ->
            polyline.forEach { point ->
                if (isEmpty() || last() != point) {
                    add(point)
                }
            }
        }
    }
    // The fallback is returned only when every input list was empty; it is not merged with the
    // other points.
    return merged.ifEmpty { fallback }
}

internal fun buildPlanResult(
    alternatives: List<RouteAlternative>,
    request: RoutePlanRequest,
): RoutePlanResult {
    // An empty list returns a degraded fallback with no error code. A successful SDK call with no
    // paths therefore still yields a two-point estimate.
    val primary = alternatives.firstOrNull() ?: return fallbackResult(request, null, "路线规划结果为空")
    // Top-level fields copy the first alternative, and the full list is kept as alternatives.
    // Source, degraded and error fields are not passed here.
    return RoutePlanResult(
        distanceMeter = primary.distanceMeter,
        durationSecond = primary.durationSecond,
        label = primary.label,
        intersectionCount = primary.intersectionCount,
        steps = primary.steps,
        path = primary.path,
        alternatives = alternatives,
    )
}

/**
 * Builds a straight route from start to destination. Distance is the rounded length that
 * MapMeasureCalculator gives for the two points, duration comes from estimateTime, and the mode
 * title serves as instruction, title and label.
 */
internal fun fallbackResult(
    request: RoutePlanRequest,
    errorCode: Int?,
    errorMessage: String?,
): RoutePlanResult {
    val fallbackPath = listOf(request.start, request.destination)
    val distance = MapMeasureCalculator.pathLength(fallbackPath).roundToInt()
    // For example, a 4500 m ride at 4.5 m/s gives about 1000 s.
    val duration = estimateTime(distance, request.mode)
    val label = routeTitle(request.mode)
    val fallbackStep = RouteStep(
        instruction = label,
        distanceMeter = distance,
        durationSecond = duration,
    )
    // The FALLBACK_ESTIMATE source and the degraded flag set this apart from SDK routes. The only
    // alternative has the fixed routeId "fallback" and no intersections.
    return RoutePlanResult(
        distanceMeter = distance,
        durationSecond = duration,
        label = label,
        intersectionCount = 0,
        steps = listOf(fallbackStep),
        path = fallbackPath,
        alternatives = listOf(
            RouteAlternative(
                routeId = "fallback",
                title = label,
                label = label,
                distanceMeter = distance,
                durationSecond = duration,
                intersectionCount = 0,
                steps = listOf(fallbackStep),
                path = fallbackPath,
            ),
        ),
        source = RoutePlanSource.FALLBACK_ESTIMATE,
        degraded = true,
        errorCode = errorCode,
        errorMessage = errorMessage,
    )
}

/**
 * Produces the "mode, minutes, kilometers" title used for every SDK alternative.
 */
internal fun formatSummary(
    mode: RouteMode,
    distanceMeter: Int,
    durationSecond: Int,
): String {
    // Float division keeps the fraction, which %.1f then rounds to one decimal, so 1234 m shows as
    // 1.2.
    val kilometers = distanceMeter / 1000f
    // Whole minutes are taken by integer division with a floor of 1. So 90 s shows 1 minute, 30 s
    // also shows 1, and 150 s shows 2.
    val durationMinute = (durationSecond / 60).takeIf { minute -> minute >= 1 } ?: 1
    return when (mode) {
        RouteMode.WALK -> "步行 ${durationMinute}分钟 ${"%.1f".format(kilometers)}公里"
        RouteMode.BUS -> "公交 ${durationMinute}分钟 ${"%.1f".format(kilometers)}公里"
        RouteMode.TRUCK -> "卡车 ${durationMinute}分钟 ${"%.1f".format(kilometers)}公里"
        RouteMode.DRIVE -> "驾车 ${durationMinute}分钟 ${"%.1f".format(kilometers)}公里"
        RouteMode.RIDE -> "骑行 ${durationMinute}分钟 ${"%.1f".format(kilometers)}公里"
        RouteMode.DRIVE_PLAN -> "出行 ${durationMinute}分钟 ${"%.1f".format(kilometers)}公里"
    }
}

/**
 * The fixed title per mode is used as the fallback label and instruction, as the ride and walk
 * label, and as the drive label when the strategy is blank.
 */
internal fun routeTitle(mode: RouteMode): String =
    when (mode) {
        RouteMode.DRIVE -> "驾车路线规划"
        RouteMode.DRIVE_PLAN -> "未来驾车规划"
        RouteMode.RIDE -> "骑行路线规划"
        RouteMode.WALK -> "步行路线规划"
        RouteMode.BUS -> "公交路线规划"
        RouteMode.TRUCK -> "卡车路线规划"
    }

private fun GeoPoint.toAmapPoint(): LatLonPoint = LatLonPoint(latitude, longitude)

/**
 * Latitude and longitude are copied unchanged in both directions; no coordinate conversion is
 * applied.
 */
internal fun List<LatLonPoint>.toGeoPoints(): List<GeoPoint> =
    map { point -> GeoPoint(point.latitude, point.longitude) }
