/*
 * Prepares a local route for remote editing by reloading it from the local store, refusing while
 * its upload is active, and asking the repository for the matching server id. On a numeric id it
 * deletes the local copy and then opens the remote editor with that id. Every early exit sends a
 * message event, and finally hides the loading indicator on every path.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookLocalUploadState
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean
import cn.solmeza.tanxian.baselib.network.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RoadBookMineRouteViewModel.runEditRouteSync(route: RoadBookMineRouteBean) {
    showLoading()
    try {
        val currentRoute = withContext(Dispatchers.IO) {
            localRouteStore.getRoute(route.localMainId)
        } ?: run {
            sendEvent("路书数据异常")
            return
        }
        if (RoadBookLocalUploadState.isUploadActive(currentRoute.localUploadState)) {
            sendEvent("路书正在上传，暂时无法编辑")
            return
        }

        when (val sync = repository.findMineRouteId(currentRoute, 1)) {
            is NetworkResult.Failure -> {
                sendEvent(sync.message.ifBlank { "服务器路线检查失败" })
            }

            is NetworkResult.Success -> {
                // Null or non-numeric data, such as "abc", gives null, so the local copy stays and
                // the user is told to retry later.
                val remoteRouteId = sync.data.orEmpty().toIntOrNull()
                if (remoteRouteId == null) {
                    sendEvent("同步确认中，请稍后再试")
                    return
                }
                withContext(Dispatchers.IO) {
                    localRouteStore.deleteRoute(currentRoute.mainId)
                }
                // id carries the server id, e.g. data "42" becomes id 42.
                actionEventChannel.send(
                    RoadBookMineRouteActionEvent.OpenRemoteEditor(
                        route.copy(id = remoteRouteId)
                    )
                )
            }
        }
    } finally {
        hideLoading()
    }
}
