package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult
import kotlinx.coroutines.flow.update

private suspend fun ReportingFormViewModel.loadOrg(orgId: String) {
    when (val result = repository.remoteDataSource.fetchOrg(orgId)) {
        is NetworkResult.Success -> {
            _uiState.update {
                // orgLoaded holds the error message, and null means no error. Success clears it
                // and may set org to null.
                it.copy(
                    org = result.data,
                    orgLoading = false,
                    orgLoaded = null
                )
            }
        }
        is NetworkResult.Failure -> {
            // The same message goes into state and out as a one-off event.
            val message = result.message.ifBlank { "机构信息加载失败" }
            _uiState.update {
                it.copy(
                    orgLoading = false,
                    orgLoaded = message
                )
            }
            sendEvent(message)
        }
    }
}
