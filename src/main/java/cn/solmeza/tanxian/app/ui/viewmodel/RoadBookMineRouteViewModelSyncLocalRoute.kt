/*
 * Syncs one locally stored road book route by key. It loads the route on the IO dispatcher, stops
 * if the route is missing or an upload is active, then asks the repository whether the server
 * already holds the route.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookLocalUploadState
import cn.solmeza.tanxian.baselib.network.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun syncLocalRoute(
    viewModel: RoadBookMineRouteViewModel,
    routeKey: String
) {
    // The loading indicator is hidden in the finally block, so every early return and any thrown
    // error still clears it.
    viewModel.showLoading()
    try {
        val localRoute = withContext(Dispatchers.IO) {
            viewModel.localRouteStore.getRoute(routeKey)
        }
        if (localRoute == null) {
            viewModel.sendEvent("路书数据异常")
            return
        }

        if (RoadBookLocalUploadState.isUploadActive(localRoute.localUploadState)) {
            viewModel.sendEvent("路书正在上传，暂时无法编辑")
            return
        }

        // Success has three outcomes: a returned id deletes the local copy, uploaded == 1 without
        // an id asks the user to retry later, and anything else uploads the route as unpublished.
        when (val result = viewModel.repository.findMineRouteId(localRoute, 1)) {
            is NetworkResult.Success -> {
                // A non-blank id means the server already holds this route.
                if (result.data.orEmpty().isNotBlank()) {
                    viewModel.deleteLocalAfterSync(localRoute.mainId, "同步成功")
                } else if (localRoute.uploaded == 1) {
                    viewModel.sendEvent("同步确认中，请稍后再试")
                } else {
                    viewModel.uploadLocalRouteAsUnpublished(localRoute)
                }
            }

            is NetworkResult.Failure -> {
                // When the failure text is blank, a fixed message is shown instead.
                val message = result.message.ifBlank { "服务器路线检查失败" }
                viewModel.sendEvent(message)
            }
        }
    } finally {
        viewModel.hideLoading()
    }
}
