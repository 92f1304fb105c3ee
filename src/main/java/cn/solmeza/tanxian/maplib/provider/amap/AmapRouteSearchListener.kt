/*
 * Turns AMap route search callbacks for bus, drive, ride and walk queries into RoutePlanResult
 * values and passes each one to the callback given at construction. Each handler first checks that
 * the request's mode matches its own query type. If the mode does not match, it returns without
 * calling back, so a listener ignores callbacks for other modes. A null result or a non-success
 * code becomes a fallbackResult that carries the code. A success maps every returned path to a
 * RouteAlternative with steps, a merged polyline and a formatSummary title, and buildPlanResult
 * makes the first alternative the primary route.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.route.RouteAlternative
import cn.solmeza.tanxian.maplib.route.RouteMode
import cn.solmeza.tanxian.maplib.route.RoutePlanRequest
import cn.solmeza.tanxian.maplib.route.RoutePlanResult
import cn.solmeza.tanxian.maplib.route.RouteStep

import com.amap.api.services.core.AMapException
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult

import kotlin.math.roundToInt

/**
 * Holds the request, whose mode decides which handler responds, and the callback that each
 * matching handler call invokes exactly once.
 */
internal class AmapRouteSearchListener(
    private val request: RoutePlanRequest,
    private val callback: (RoutePlanResult) -> Unit,
    service: AmapRouteService,
) : RouteSearch.OnRouteSearchListener {

    override fun onBusRouteSearched(
        result: BusRouteResult?,
        errorCode: Int,
    ) {
        // A mismatched mode leaves without calling the callback, so a DRIVE request never produces
        // a bus result even if this handler fires.
        if (request.mode != RouteMode.BUS) return
        // Both a null result and any code other than the SDK success code take this branch. The
        // message embeds the code, so code 12 gives a message ending in ":12".
        val now = if (result == null || errorCode != AMapException.CODE_AMAP_SUCCESS) {
            fallbackResult(
                request = request,
                errorCode = errorCode,
                errorMessage = "公交路线规划失败:$errorCode",
            )
        } else {
            // Null paths count as empty, which makes buildPlanResult fall back. Each path's index
            // becomes the routeId suffix, so the first path is bus_0.
            val alternatives = (result.paths ?: emptyList()).mapIndexed { index, path ->
                val steps = (path.steps ?: emptyList()).map { step ->
                    val walkingDistance = step.walk?.distance?.roundToInt() ?: 0
                    val walkingDuration = step.walk?.duration?.toInt() ?: 0
                    val busLines = step.busLines.orEmpty()
                    // All bus lines in the step are rounded and then summed. For example, lines of
                    // 3200.4 m and 1800.6 m give 3200 + 1801 = 5001 m. A step with no bus lines
                    // sums to 0.
                    val busDistance = busLines.sumOf { line -> line.distance.roundToInt() }
                    val busDuration = busLines.sumOf { line -> line.duration.roundToInt() }
                    val taxiDistance = step.taxi?.distance?.roundToInt() ?: 0
                    val taxiDuration = step.taxi?.duration?.roundToInt() ?: 0
                    val stepDistance: Int
                    // The instruction prefers the non-blank bus line names joined with arrows.
                    // With none, it falls back to a walk label with meters, then a taxi label when
                    // the taxi distance rounds above zero, and then a generic transfer label.
                    val busLabel = busLines
                        .mapNotNull { item ->
                            item.busLineName
                                ?.takeIf(String::isNotBlank)
                        }
                        .takeIf { item ->
                            item.isNotEmpty()
                        }
                        ?.joinToString(" -> ")
                        ?: when {
                            walkingDistance > 0 -> "步行${walkingDistance}米"
                            step.taxi?.distance?.roundToInt()?.takeIf { meter -> meter > 0 } != null -> {
                                "打车${step.taxi?.distance?.roundToInt()?.takeIf { meter -> meter > 0 } ?: 0}米"
                            }

                            else -> "公交换乘"
                        }
                    // Bus is preferred, then walk, then taxi. A step with a 500 m walk and a 4000
                    // m bus ride reports only 4000 m, so the step is not a sum of its legs.
                    stepDistance = when {
                        busDistance > 0 -> busDistance
                        walkingDistance > 0 -> walkingDistance
                        else -> taxiDistance
                    }
                    // Duration is chosen separately from distance by the same priority. A step
                    // whose bus duration rounds to 0 while its bus distance is positive therefore
                    // pairs bus meters with walking seconds.
                    val stepDuration = when {
                        busDuration > 0 -> busDuration
                        walkingDuration > 0 -> walkingDuration
                        else -> taxiDuration
                    }
                    RouteStep(
                        instruction = busLabel,
                        distanceMeter = stepDistance,
                        durationSecond = stepDuration,
                    )
                }
                // Each step contributes its walk points followed by every bus line's points, and
                // taxi legs add none. mergePolylines drops consecutive repeats, and the path's own
                // polyline is used only when the steps yield no points at all.
                val polyline = mergePolylines(
                    paths = path.steps.orEmpty().map { step ->
                        buildList<GeoPoint> {
                            addAll(step.walk?.polyline.orEmpty().toGeoPoints())
                            step.busLines.orEmpty().forEach { item ->
                                addAll(item.polyline.orEmpty().toGeoPoints())
                            }
                        }
                    },
                    fallback = path.polyline.orEmpty().toGeoPoints(),
                )
                // Only null names are dropped here; blank names remain, unlike in the step labels
                // above.
                val busNames = (path.steps.orEmpty())
                    .flatMap { step -> step.busLines.orEmpty() }
                    .mapNotNull { line -> line.busLineName?.let { name -> name } }
                // For bus routes, intersectionCount is the number of steps.
                RouteAlternative(
                    routeId = "bus_$index",
                    title = formatSummary(request.mode, path.distance.roundToInt(), path.duration.toInt()),
                    label = buildList {
                        // Label parts are joined with two spaces and any part may be absent, so a
                        // path with no names, no cost and no night bus gets an empty label.
                        if (busNames.isNotEmpty()) add(busNames.joinToString(" / "))
                        // Cost appears only when positive and is rounded to whole yuan, so 11.5
                        // becomes 12.
                        if (path.cost > 0f) add("约¥${path.cost.roundToInt()}")
                        if (path.isNightBus) add("含夜班")
                    }.joinToString("  "),
                    distanceMeter = path.distance.roundToInt(),
                    durationSecond = path.duration.toInt(),
                    intersectionCount = steps.size,
                    steps = steps,
                    path = polyline,
                )
            }
            // An empty alternatives list still yields a degraded fallback here, so a matching mode
            // always gets some result.
            buildPlanResult(alternatives = alternatives, request = request)
        }
        // The callback runs once per matching call, whether the result is a success or a fallback.
        callback(now)
    }

    override fun onDriveRouteSearched(
        result: DriveRouteResult?,
        errorCode: Int,
    ) {
        // Same mode guard as the bus handler; only DRIVE requests are answered here.
        if (request.mode != RouteMode.DRIVE) return
        val now = if (result == null || errorCode != AMapException.CODE_AMAP_SUCCESS) {
            fallbackResult(
                request = request,
                errorCode = errorCode,
                errorMessage = "驾车路线规划失败:$errorCode",
            )
        } else {
            // The instruction falls back from the step instruction to the road name, then to a
            // fixed drive word, so it is never blank.
            val alternatives = (result.paths ?: emptyList()).mapIndexed { index, path ->
                val steps = (path.steps ?: emptyList()).map { step ->
                    RouteStep(
                        instruction = (step.instruction.orEmpty().ifBlank { step.road.orEmpty() })
                            .ifBlank { "驾车" },
                        distanceMeter = step.distance.roundToInt(),
                        durationSecond = step.duration.roundToInt(),
                    )
                }
                // This whole-path polyline is used only when the per-step polylines merge to
                // nothing.
                val drivePolyline = path.polyline.orEmpty().toGeoPoints()
                // Drive alternatives are labelled with the path's strategy text, falling back to
                // the mode title. intersectionCount is the path's traffic light total, not the
                // step count.
                RouteAlternative(
                    routeId = "drive_$index",
                    title = formatSummary(request.mode, path.distance.roundToInt(), path.duration.toInt()),
                    label = path.strategy.orEmpty().ifBlank { routeTitle(request.mode) },
                    distanceMeter = path.distance.roundToInt(),
                    durationSecond = path.duration.toInt(),
                    intersectionCount = path.totalTrafficlights,
                    steps = steps,
                    path = mergePolylines(
                        paths = path.steps.orEmpty().map { step -> step.polyline.orEmpty().toGeoPoints() },
                        fallback = drivePolyline,
                    ),
                )
            }
            buildPlanResult(alternatives = alternatives, request = request)
        }
        callback(now)
    }

    override fun onRideRouteSearched(
        result: RideRouteResult?,
        errorCode: Int,
    ) {
        // Only RIDE requests are answered; other modes return without a callback.
        if (request.mode != RouteMode.RIDE) return
        val now = if (result == null || errorCode != AMapException.CODE_AMAP_SUCCESS) {
            fallbackResult(
                request = request,
                errorCode = errorCode,
                errorMessage = "骑行路线规划失败:$errorCode",
            )
        } else {
            val alternatives = (result.paths ?: emptyList()).mapIndexed { index, path ->
                val steps = (path.steps ?: emptyList()).map { step ->
                    RouteStep(
                        instruction = (step.instruction.orEmpty().ifBlank { step.road.orEmpty() })
                            .ifBlank { "骑行" },
                        distanceMeter = step.distance.roundToInt(),
                        durationSecond = step.duration.roundToInt(),
                    )
                }
                // Ride and walk alternatives share one shape: the label is always the mode title
                // and intersectionCount is the step count.
                RouteAlternative(
                    routeId = "ride_$index",
                    title = formatSummary(request.mode, path.distance.roundToInt(), path.duration.toInt()),
                    label = routeTitle(request.mode),
                    distanceMeter = path.distance.roundToInt(),
                    durationSecond = path.duration.toInt(),
                    intersectionCount = steps.size,
                    steps = steps,
                    path = mergePolylines(
                        paths = path.steps.orEmpty().map { step -> step.polyline.orEmpty().toGeoPoints() },
                        fallback = path.polyline.orEmpty().toGeoPoints(),
                    ),
                )
            }
            buildPlanResult(alternatives = alternatives, request = request)
        }
        callback(now)
    }

    override fun onWalkRouteSearched(
        result: WalkRouteResult?,
        errorCode: Int,
    ) {
        // Only WALK requests are answered; other modes return without a callback.
        if (request.mode != RouteMode.WALK) return
        val now = if (result == null || errorCode != AMapException.CODE_AMAP_SUCCESS) {
            fallbackResult(
                request = request,
                errorCode = errorCode,
                errorMessage = "步行路线规划失败:$errorCode",
            )
        } else {
            val alternatives = (result.paths ?: emptyList()).mapIndexed { index, path ->
                val steps = (path.steps ?: emptyList()).map { step ->
                    RouteStep(
                        instruction = (step.instruction.orEmpty().ifBlank { step.road.orEmpty() })
                            .ifBlank { "步行" },
                        distanceMeter = step.distance.roundToInt(),
                        durationSecond = step.duration.roundToInt(),
                    )
                }
                // Built the same way as the ride alternative, apart from the walk_ routeId prefix
                // and the walk fallback instruction.
                RouteAlternative(
                    routeId = "walk_$index",
                    title = formatSummary(request.mode, path.distance.roundToInt(), path.duration.toInt()),
                    label = routeTitle(request.mode),
                    distanceMeter = path.distance.roundToInt(),
                    durationSecond = path.duration.toInt(),
                    intersectionCount = steps.size,
                    steps = steps,
                    path = mergePolylines(
                        paths = path.steps.orEmpty().map { step -> step.polyline.orEmpty().toGeoPoints() },
                        fallback = path.polyline.orEmpty().toGeoPoints(),
                    ),
                )
            }
            buildPlanResult(alternatives = alternatives, request = request)
        }
        callback(now)
    }
}
