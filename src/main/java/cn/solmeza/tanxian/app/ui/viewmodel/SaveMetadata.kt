package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult

/** 保存路书信息；已登录才会提交云端。 */
private suspend fun RoadBookUnpublishedRouteEditViewModel.saveMetadata(
    type: Int,
    title: String,
    motionType: Int,
    motionTypeName: String,
    note: String
) {
    showLoading()
    try {
        val sessionManager = repository.sessionManager
        // This needs both the login flag and a non-blank authorization header; otherwise a local
        // failure is returned and no request is made.
        val result = if (sessionManager.isLoggedIn && !sessionManager.authorizationHeader.isNullOrBlank()) {
            repository.remoteDataSource.updateRouteMetadata(
                type = type,
                motionType = motionType,
                name = title,
                note = note,
            )
        } else {
            NetworkResult.Failure(message = "请先登录")
        }
        when (result) {
            is NetworkResult.Success -> {
                // State changes only after the server accepts. A blank name falls back to the
                // label derived from the motion type.
                _uiState.value = _uiState.value.copy(
                    routeName = title,
                    chipLabel = motionTypeName.ifBlank { sportTypeName(motionType) },
                    note = note,
                    sportType = motionType,
                )
                _events.send(RoadBookUnpublishedRouteEditEvent.Saved(result.message.ifBlank { "保存成功" }))
            }

            is NetworkResult.Failure -> {
                toastEvents.send(result.message.ifBlank { "保存失败" })
            }
        }
    } finally {
        hideLoading()
    }
}
