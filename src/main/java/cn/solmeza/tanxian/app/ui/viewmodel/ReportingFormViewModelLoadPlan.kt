package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.manager.AdventureReportingSessionManager
import cn.solmeza.tanxian.baselib.network.NetworkResult
import kotlinx.coroutines.flow.update

internal suspend fun ReportingFormViewModel.loadPlan(planId: String) {
    when (val result = adventureReportRepository.remoteDataSource.fetchPlan(planId)) {
        is NetworkResult.Success -> {
            val plan = result.data
            // A success without a plan is handled like a failure: loading ends, the error is kept
            // in state and also sent as a message.
            if (plan == null) {
                uiState.update { it.copy(planLoading = false, planLoadError = "报备计划加载失败") }
                sendEvent("报备计划加载失败")
                return
            }
            // The session gets the institution type before the plan reaches the UI state; a plan
            // without one leaves the session value as it was.
            plan.institution?.let { AdventureReportingSessionManager.setInstitutionType(it.toInt()) }
            uiState.update { it.copy(plan = plan, planLoading = false, planLoadError = null) }
        }
        is NetworkResult.Failure -> {
            val msg = result.message.ifBlank { "报备计划加载失败" }
            uiState.update { it.copy(planLoading = false, planLoadError = msg) }
            sendEvent(msg)
        }
    }
}
