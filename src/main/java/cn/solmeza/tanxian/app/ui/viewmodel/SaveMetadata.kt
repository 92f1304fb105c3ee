/*
 * Sends the edited title, motion type and summary to editRouteData only when the session is logged
 * in with a non-blank authorization header. Otherwise it builds a local Failure asking the user to
 * log in, so both paths go through the same result handling. On success, the UI state takes the
 * new values and a Saved event is sent. On failure, the message is sent as an event. Blank
 * messages fall back to default texts.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult

/** 保存路书信息；已登录才会提交云端。 */
internal suspend fun RoadBookUnpublishedRouteEditViewModel.saveRemoteMetadata(
    routeId: Int,
    title: String,
    motionType: Int,
    note: String,
    motionTypeName: String
) {
    showLoading()
    try {
        val sessionManager = repository.sessionManager
        val result = if (sessionManager.isLoggedIn && !sessionManager.authorizationHeader.isNullOrBlank()) {
            repository.remoteDataSource.editRouteData(
                id = routeId,
                cate = motionType,
                title = title,
                summary = note,
            )
        } else {
            NetworkResult.Failure(message = "请先登录")
        }
        when (result) {
            is NetworkResult.Success -> {
                _uiState.value = _uiState.value.copy(
                    title = title,
                    cateName = motionTypeName.ifBlank { sportTypeName(motionType) },
                    summary = note,
                    cate = motionType,
                )
                _events.send(RoadBookUnpublishedRouteEditEvent.Saved(result.message.ifBlank { "保存成功" }))
            }

            is NetworkResult.Failure -> {
                sendEvent(result.message.ifBlank { "保存失败" })
            }
        }
    } finally {
        hideLoading()
    }
}
