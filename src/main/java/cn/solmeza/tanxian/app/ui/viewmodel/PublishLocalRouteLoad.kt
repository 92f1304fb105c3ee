/*
 * Reads the local route with the given id from the store. publishLocalRouteAction returns early
 * when this yields null.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean

internal suspend fun RoadBookMineRouteViewModel.publishLocalRouteLoad(
    localRouteId: String
): RoadBookLocalRouteBean? {
    return localRouteStore.getRoute(localRouteId)
}
