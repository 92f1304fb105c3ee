/*
 * Turns a route-plan request and its result into a RouteMapScene with fixed start and end markers,
 * one blue polyline, focus points and one formatted summary row per alternative. The result's
 * source, degraded flag and error message are copied both onto the scene and onto every summary
 * row. The selected row follows selectedRouteId, or the first alternative when no id is given.
 */
package cn.solmeza.tanxian.app.feature.map.mapper

import cn.solmeza.tanxian.app.feature.map.model.RouteMapScene
import cn.solmeza.tanxian.app.feature.map.model.RouteSummaryUiItem
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec
import cn.solmeza.tanxian.maplib.core.MapPolylineSpec
import cn.solmeza.tanxian.maplib.route.RouteAlternative
import cn.solmeza.tanxian.maplib.route.RoutePlanRequest
import cn.solmeza.tanxian.maplib.route.RoutePlanResult
import cn.solmeza.tanxian.maplib.tool.MapFormatUtils
import javax.inject.Inject

/**
 * 路线地图场景装配器。
 */
class RouteMapSceneMapper @Inject constructor() {

    /**
     * buildScene sits on the companion, so callers reach it without the injected instance, which
     * has no members.
     */
    companion object {

        /**
         * 构建路线场景。
         *
         * 处理策略：
         * - `result.path.size < 2` 时直接使用起终点兜底折线；
         * - 摘要列表从 `result.alternatives` 投影，为空时以主路线兜底；
         * - 摘要里的耗时和距离统一在映射阶段格式化。
         */
        fun buildScene(
            request: RoutePlanRequest,
            result: RoutePlanResult,
            selectedRouteId: String?
        ): RouteMapScene {
            // With no alternatives, one "primary" entry is built from the result's own fields, so
            // the summary is never empty and first() below cannot throw.
            val alternatives = result.alternatives.ifEmpty {
                listOf(
                    RouteAlternative(
                        routeId = "primary",
                        title = "推荐路线",
                        label = result.label,
                        distanceMeter = result.distanceMeter,
                        durationSecond = result.durationSecond,
                        intersectionCount = result.intersectionCount,
                        steps = result.steps,
                        path = result.path
                    )
                )
            }
            // Both the polyline points and the focus points fall back to a straight
            // start-to-destination pair when the path has fewer than two points, as with an empty
            // or single-point path.
            return RouteMapScene(
                markers = listOf(
                    MapMarkerSpec(
                        id = "route_start",
                        position = request.start,
                        title = "起点",
                        payloadKey = "route_start"
                    ),
                    MapMarkerSpec(
                        id = "route_end",
                        position = request.destination,
                        title = "终点",
                        payloadKey = "route_end"
                    )
                ),
                polylines = listOf(
                    MapPolylineSpec(
                        id = "route_primary",
                        points = result.path.takeIf { it.size >= 2 } ?: listOf(request.start, request.destination),
                        widthDp = 8f,
                        colorInt = 0xFF2357E9.toInt()
                    )
                ),
                focusPoints = result.path.takeIf { it.size >= 2 } ?: listOf(request.start, request.destination),
                summaryItems = alternatives.map { alternative ->
                    val durationHour = alternative.durationSecond / 3600
                    // Integer division drops leftover seconds: 3725 s gives "1小时2分钟", 3600 s gives
                    // "1小时", and 59 s gives "0分钟".
                    val durationMinute = (alternative.durationSecond % 3600) / 60
                    // A null selectedRouteId selects the first alternative, while an id matching
                    // no routeId leaves every row unselected.
                    RouteSummaryUiItem(
                        routeId = alternative.routeId,
                        title = alternative.title.orEmpty(),
                        label = alternative.label,
                        durationText = if (durationHour > 0 && durationMinute > 0) {
                            "${durationHour}小时${durationMinute}分钟"
                        } else if (durationHour > 0) {
                            "${durationHour}小时"
                        } else {
                            "${durationMinute}分钟"
                        },
                        distanceText = MapFormatUtils.formatDistance(alternative.distanceMeter.toDouble()),
                        intersectionText = "途径${alternative.intersectionCount}个路口",
                        selected = alternative.routeId == (selectedRouteId ?: alternatives.first().routeId),
                        source = result.source,
                        degraded = result.degraded,
                        errorMessage = result.errorMessage
                    )
                },
                source = result.source,
                degraded = result.degraded,
                errorMessage = result.errorMessage
            )
        }
    }
}
