package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult
import kotlinx.coroutines.flow.update

private suspend fun ReportingFormViewModel.loadGuidance(guidanceId: Int) {
    showLoading()
    when (val result = repository.remoteDataSource.fetchGuidance(guidanceId)) {
        is NetworkResult.Success -> {
            hideLoading()
            _uiState.update { it.copy(guidance = result.data?.content.orEmpty()) }
        }
        is NetworkResult.Failure -> {
            hideLoading()
            sendEvent(result.message.ifBlank { "指导意见加载失败" })
            // Failure resets guidance to empty so text from an earlier guidanceId does not stay
            // visible.
            _uiState.update { it.copy(guidance = "") }
        }
    }
}
