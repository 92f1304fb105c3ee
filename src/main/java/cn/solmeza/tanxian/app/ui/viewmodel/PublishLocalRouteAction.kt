/*
 * Publishes the locally stored route named by requestedLocalRouteId and reports the outcome as an
 * event or a message. If the store yields no route, it returns before showing the loading
 * indicator.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.repository.RoadBookRepository

private suspend fun RoadBookMineRouteViewModel.publishLocalRouteAction() {
    val route = publishLocalRouteLoad(requestedLocalRouteId) ?: return
    // The loaded route replaces the in-memory one before the request, so it stays set even if
    // publishing fails.
    localRoute = route
    showLoading()
    try {
        val result = repository.publishRoute(route)
        when (result) {
            is RoadBookRepository.PublishRouteResult.Success -> {
                actionEventChannel.send(RoadBookMineRouteActionEvent.RouteReviewSubmitted())
            }

            is RoadBookRepository.PublishRouteResult.LoginRequired -> {
                sendEvent(result.message)
            }

            is RoadBookRepository.PublishRouteResult.Failure -> {
                sendEvent(result.message.ifBlank { "公开失败" })
            }
        }
    } catch (throwable: Throwable) {
        // A thrown error is shown as its message, or as the default text when that message is null
        // or blank.
        sendEvent(throwable.message?.ifBlank { "公开失败" } ?: "公开失败")
    } finally {
        hideLoading()
    }
}
