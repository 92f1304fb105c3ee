/*
 * Closed set of one-shot outcomes from route actions. Each variant carries only what its handler
 * needs, so an exhaustive when over it must cover every case.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean

sealed interface RoadBookMineRouteActionEvent {
    data class OpenLocalEditor(val localMainId: String) : RoadBookMineRouteActionEvent
    data class OpenRemoteEditor(val item: RoadBookMineRouteBean) : RoadBookMineRouteActionEvent
    data class RouteSynchronized(val message: String) : RoadBookMineRouteActionEvent
    data class RouteArchiveApplied(val message: String) : RoadBookMineRouteActionEvent
    data class RouteUploadStateChanged(val localMainId: String) : RoadBookMineRouteActionEvent
    /**
     * Carries both the numeric route id and the local id, so a receiver can match the removal
     * either way.
     */
    data class RouteRemoved(val routeId: Int, val localMainId: String, val message: String) : RoadBookMineRouteActionEvent
    /**
     * The default message is used when the caller passes none.
     */
    data class RouteReviewSubmitted(val message: String = "\u5df2\u63d0\u4ea4\u5ba1\u6838") : RoadBookMineRouteActionEvent
}
