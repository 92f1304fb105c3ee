package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult
import kotlinx.coroutines.flow.update

internal suspend fun ReportingFormViewModel.loadVehicle(plateNumber: String, vehicleType: Int) {
    when (val result = adventureReportRepository.remoteDataSource.fetchVehicle(plateNumber, vehicleType)) {
        is NetworkResult.Success -> {
            // A success without data clears the previous vehicle, while a failure keeps it.
            uiState.update { it.copy(vehicle = result.data) }
        }
        is NetworkResult.Failure -> sendEvent(result.message.ifBlank { "车辆信息加载失败" })
    }
}
