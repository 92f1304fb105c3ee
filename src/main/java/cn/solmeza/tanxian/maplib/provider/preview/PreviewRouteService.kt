/*
 * Estimates a route without any routing engine: the path is a straight line from start to
 * destination. Its length comes from MapMeasureCalculator.pathLength, and the duration comes from
 * that length and a fixed per-mode speed. The single estimate fills the top-level result, its
 * single step and its single alternative, and the result is marked with the PREVIEW source.
 */
package cn.solmeza.tanxian.maplib.provider.preview

import cn.solmeza.tanxian.maplib.route.RouteAlternative
import cn.solmeza.tanxian.maplib.route.RouteMode
import cn.solmeza.tanxian.maplib.route.RoutePlanRequest
import cn.solmeza.tanxian.maplib.route.RoutePlanResult
import cn.solmeza.tanxian.maplib.route.RoutePlanSource
import cn.solmeza.tanxian.maplib.route.RouteService
import cn.solmeza.tanxian.maplib.route.RouteStep
import cn.solmeza.tanxian.maplib.tool.MapMeasureCalculator

import kotlin.math.roundToInt

class PreviewRouteService : RouteService {
    override suspend fun planRoute(request: RoutePlanRequest): RoutePlanResult {
        // Only the two endpoints are used, so any stops in between have no effect on the length or
        // the path.
        val path = listOf(request.start, request.destination)
        val distance = MapMeasureCalculator.pathLength(path)
        // Each mode has a fixed speed that derives the duration from the distance. DRIVE and
        // DRIVE_PLAN share 11.0. The when must cover every RouteMode, so a new mode needs a value here.
        val speed = when (request.mode) {
            RouteMode.WALK -> 1.4
            RouteMode.RIDE -> 4.5
            RouteMode.DRIVE -> 11.0
            RouteMode.BUS -> 8.0
            RouteMode.TRUCK -> 9.0
            RouteMode.DRIVE_PLAN -> 11.0
        }
        // The distance and the mode's speed go to roundedRatio, and its result is used as
        // durationSecond everywhere below.
        val duration = MapMeasureCalculator.roundedRatio(distance, speed)
        // The rounded distance, the duration and the two-point path are repeated in the one step
        // and the one alternative. The errorMessage field is filled even though the estimate
        // succeeded.
        return RoutePlanResult(
            distanceMeter = distance.roundToInt(),
            durationSecond = duration,
            label = "预览路线",
            intersectionCount = 0,
            steps = listOf(RouteStep("预览路线估算", distance.roundToInt(), duration)),
            path = path,
            alternatives = listOf(
                RouteAlternative(
                    routeId = "preview_primary",
                    title = "预览路线",
                    label = "预览路线",
                    distanceMeter = distance.roundToInt(),
                    durationSecond = duration,
                    intersectionCount = 0,
                    steps = listOf(RouteStep("预览路线估算", distance.roundToInt(), duration)),
                    path = path
                )
            ),
            source = RoutePlanSource.PREVIEW,
            errorMessage = "预览路线估算"
        )
    }
}
