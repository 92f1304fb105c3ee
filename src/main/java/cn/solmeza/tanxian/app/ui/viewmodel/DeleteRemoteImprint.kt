/*
 * Deletes an imprint on the server and, on success, drops it from the in-memory list. A blank id
 * fails locally without any request.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult

internal suspend fun RoadBookUnpublishedRouteEditViewModel.deleteRemoteImprint(
    imprintId: String
) {
    showLoading()
    try {
        var failureMessage: String? = null
        val normalizedId = imprintId.trim()
        val result =
            if (normalizedId.isBlank()) {
                // For example, an id of "  " trims to empty, so a Failure is built here and no
                // network call is made.
                NetworkResult.Failure(message = "印记数据异常")
            } else {
                repository.remoteDataSource.deleteRouteNote(normalizedId)
            }
        when (result) {
            is NetworkResult.Success -> {
                _uiState.value =
                    _uiState.value.copy(
                        imprints = _uiState.value.imprints.removeRouteNote(imprintId)
                    )
                // The server's message is used when it is non-blank, otherwise the default.
                _events.send(
                    RoadBookUnpublishedRouteEditEvent.ImprintDeleted(result.message.ifBlank { "印记删除成功" })
                )
            }
            is NetworkResult.Failure -> {
                failureMessage = result.message.ifBlank { "印记删除失败" }
            }
        }
        // Only failures reach here, because success has already sent its own event.
        failureMessage?.let { sendEvent(it) }
    } finally {
        hideLoading()
    }
}
