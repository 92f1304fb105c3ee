/*
 * Publishes a server-side route by its numeric id. It emits RouteReviewSubmitted on success, or
 * the failure message with a default when blank. Exceptions are not caught here, but the loading
 * indicator is still hidden.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult

internal suspend fun RoadBookMineRouteViewModel.publishRouteWithFeedback(routeId: Int) {
    showLoading()
    try {
        when (val result = repository.publishMineRoute(routeId)) {
            is NetworkResult.Success -> {
                actionEventChannel.send(RoadBookMineRouteActionEvent.RouteReviewSubmitted())
            }

            is NetworkResult.Failure -> {
                sendEvent(result.message.ifBlank { "公开失败" })
            }
        }
    } finally {
        hideLoading()
    }
}
