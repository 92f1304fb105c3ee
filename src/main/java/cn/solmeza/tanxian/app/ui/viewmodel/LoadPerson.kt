package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult
import kotlinx.coroutines.flow.update

private suspend fun ReportingFormViewModel.loadPerson(personId: Int, personCode: String, personType: Int) {
    when (val result = repository.remoteDataSource.fetchPerson(personId, personCode, personType)) {
        is NetworkResult.Success -> {
            // A null payload clears person. On failure any earlier person stays in state.
            _uiState.update { it.copy(person = result.data) }
        }
        is NetworkResult.Failure -> {
            sendEvent(result.message.ifBlank { "人员信息加载失败" })
        }
    }
}
