package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult
import kotlinx.coroutines.flow.update

private suspend fun ReportingFormViewModel.loadCities() {
    when (val result = repository.remoteDataSource.fetchCities()) {
        is NetworkResult.Success -> {
            // A null payload sets an empty list. On failure the previous cities stay unchanged.
            _uiState.update { it.copy(cities = result.data ?: emptyList()) }
        }
        is NetworkResult.Failure -> {
            sendEvent(result.message.ifBlank { "报备省市区加载失败" })
        }
    }
}
