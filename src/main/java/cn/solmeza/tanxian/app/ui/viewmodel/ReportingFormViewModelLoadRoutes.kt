package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult
import kotlinx.coroutines.flow.update

/**
 * requestType tags this call; only a call matching the current routesRequestType may change state.
 */
internal suspend fun ReportingFormViewModel.loadRoutes(formId: Int, requestType: Int) {
    when (val result = adventureReportRepository.remoteDataSource.fetchRoutes(formId)) {
        is NetworkResult.Success -> {
            // Responses of superseded requests are dropped
            if (requestType != routesRequestType) return
            val list = result.data ?: emptyList()
            uiState.update {
                // The county may have changed while the request ran; results for another county
                // leave the state untouched.
                if (it.routesCountyId == formId) {
                    it.copy(routes = list, routesLoading = false, routesLoaded = true, routesLoadError = null)
                } else {
                    it
                }
            }
        }
        is NetworkResult.Failure -> {
            // A superseded failure is dropped without sending any message.
            if (requestType != routesRequestType) return
            val msg = result.message.ifBlank { "报备路线加载失败" }
            uiState.update {
                if (it.routesCountyId == formId) {
                    it.copy(routesLoading = false, routesLoaded = false, routesLoadError = msg)
                } else {
                    it
                }
            }
            sendEvent(msg)
        }
    }
}
