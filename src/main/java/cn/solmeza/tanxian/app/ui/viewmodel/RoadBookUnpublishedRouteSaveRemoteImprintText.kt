/*
 * Sends an edited imprint text to the remote data source and, on success, writes it into the
 * matching imprint in the UI state before emitting ImprintSaved. Failures only emit a message
 * event. The loading indicator covers the whole call.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult

/**
 * 保存印记文本
 */
internal suspend fun RoadBookUnpublishedRouteEditViewModel.saveRemoteImprintText(
    routeId: Int,
    imprintId: Int,
    text: String
) {
    showLoading()
    try {
        // Non-positive ids skip the network and become a Failure, so both cases share the message
        // handling below.
        when (val result = if (routeId > 0 && imprintId > 0) {
            repository.remoteDataSource.editRouteNoteData(routeId, imprintId, text)
        } else {
            NetworkResult.Failure(message = "印记数据异常")
        }) {
            is NetworkResult.Success -> {
                val currentState = _uiState.value
                var imprints = _uiState.value.imprints
                if (imprintId > 0) {
                    // Only the first imprint with this remote id is changed; with no match the
                    // list stays as it was.
                    val index = imprints.indexOfFirst { it.remoteNoteBusinessId == imprintId }
                    if (index >= 0) {
                        // Copying into a new list gives the state a new list instead of changing
                        // the old one.
                        val updated = ArrayList(imprints)
                        updated[index] = updated[index].copy(text = text)
                        imprints = updated
                    }
                }
                _uiState.value = currentState.copy(imprints = imprints)
                _events.send(
                    RoadBookUnpublishedRouteEditEvent.ImprintSaved(result.message.ifBlank { "印记保存成功" })
                )
            }
            is NetworkResult.Failure -> sendEvent(result.message.ifBlank { "印记保存失败" })
        }
    } finally {
        hideLoading()
    }
}
