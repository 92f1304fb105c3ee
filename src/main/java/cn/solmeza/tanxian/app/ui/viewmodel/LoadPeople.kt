package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult
import kotlinx.coroutines.flow.update

private suspend fun ReportingFormViewModel.loadPeople(typeId: Int, keyword: String) {
    when (val result = repository.remoteDataSource.fetchPeople(typeId, keyword)) {
        is NetworkResult.Success -> {
            // Missing data gives an empty list and peopleComplete of -1. On failure both fields
            // keep their earlier values.
            _uiState.update {
                it.copy(
                    people = result.data?.list ?: emptyList(),
                    peopleComplete = result.data?.isComplete ?: -1
                )
            }
        }
        is NetworkResult.Failure -> {
            sendEvent(result.message.ifBlank { "人员列表加载失败" })
        }
    }
}
