package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult
import kotlinx.coroutines.flow.update

private suspend fun ReportingFormViewModel.loadOrgAgreement(orgId: String) {
    when (val result = repository.remoteDataSource.fetchOrgAgreement(orgId)) {
        is NetworkResult.Success -> {
            // Success with null data is reported with the fixed message, and the previous
            // agreement is kept.
            result.data?.let { agreement ->
                _uiState.update { it.copy(orgAgreement = agreement) }
            } ?: sendEvent("报备协议加载失败")
        }
        is NetworkResult.Failure -> {
            sendEvent(result.message.ifBlank { "报备协议加载失败" })
        }
    }
}
