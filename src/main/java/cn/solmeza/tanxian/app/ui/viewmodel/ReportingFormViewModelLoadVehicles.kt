package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult
import kotlinx.coroutines.flow.update

internal suspend fun ReportingFormViewModel.loadVehicles(query: String) {
    when (val result = adventureReportRepository.remoteDataSource.fetchVehicles(query)) {
        is NetworkResult.Success -> {
            // A missing response or list gives an empty list, while a failure keeps the old one.
            uiState.update { it.copy(vehicles = result.data?.list ?: emptyList()) }
        }
        is NetworkResult.Failure -> sendEvent(result.message.ifBlank { "车辆列表加载失败" })
    }
}
