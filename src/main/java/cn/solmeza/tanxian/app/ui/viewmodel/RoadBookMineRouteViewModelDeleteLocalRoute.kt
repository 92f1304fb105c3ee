/*
 * Deletes a stored local route off the main thread, refusing while its upload is active, then
 * reports a RouteRemoved event or a message event; the loading indicator is always hidden in
 * finally.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookLocalUploadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RoadBookMineRouteViewModel.runDeleteLocalRoute(routeId: String) {
    showLoading()
    try {
        val deleted = withContext(Dispatchers.IO) {
            val currentRoute = localRouteStore.getRoute(routeId) ?: return@withContext false
            if (RoadBookLocalUploadState.isUploadActive(currentRoute.localUploadState)) {
                return@withContext null
            }
            localRouteStore.deleteRoute(routeId)
        }
        // true means deleted, null means an active upload blocked it, and false (missing route or
        // failed delete) falls to else.
        when (deleted) {
            true -> actionEventChannel.send(
                RoadBookMineRouteActionEvent.RouteRemoved(
                    routeId = routeId.hashCode(),
                    localMainId = routeId,
                    message = "删除成功"
                )
            )

            null -> sendEvent("路书正在上传，暂时无法编辑")
            else -> sendEvent("删除失败")
        }
    } finally {
        hideLoading()
    }
}
