/*
 * Declares one suspending operation that turns a RoutePlanRequest into a RoutePlanResult.
 */
package cn.solmeza.tanxian.maplib.route

/**
 * 路径规划服务。
 */
interface RouteService {
    suspend fun planRoute(request: RoutePlanRequest): RoutePlanResult
}
