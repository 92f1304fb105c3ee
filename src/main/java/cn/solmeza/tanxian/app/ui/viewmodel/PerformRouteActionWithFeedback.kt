/*
 * Runs a route action supplied by the caller while the loading indicator is shown, and turns its
 * result into screen feedback. Hiding the indicator sits in finally, so it runs even if the action
 * throws.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult

internal suspend fun RoadBookMineRouteViewModel.performRouteActionWithFeedback(
    action: suspend () -> NetworkResult<Unit>,
    routeId: Int
) {
    showLoading()
    try {
        when (val result = action()) {
            is NetworkResult.Success -> {
                // Any successful action is reported as RouteRemoved for this routeId. A default
                // message is used when the result's message is blank.
                actionEventChannel.send(
                    RoadBookMineRouteActionEvent.RouteRemoved(
                        routeId,
                        "",
                        result.message.ifBlank { "删除成功" }
                    )
                )
            }

            is NetworkResult.Failure -> {
                sendEvent(result.message.ifBlank { "操作失败" })
            }
        }
    } finally {
        hideLoading()
    }
}
