/*
 * Declares a suspending contract that turns a route request into a planned route result.
 */
package cn.solmeza.tanxian.app.manager

import cn.solmeza.tanxian.maplib.route.RoutePlanRequest
import cn.solmeza.tanxian.maplib.route.RoutePlanResult

interface MapRouteGateway {
    suspend fun planRoute(request: RoutePlanRequest): RoutePlanResult
}
