package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.ReportingPlanSaveRequest
import cn.solmeza.tanxian.app.manager.AdventureReportingSessionManager
import cn.solmeza.tanxian.baselib.network.NetworkResult

internal suspend fun ReportingFormViewModel.savePlan(
    request: ReportingPlanSaveRequest,
    enableVehicleStep: Boolean
) {
    showLoading()
    when (val result = repository.apiService.savePlan(request)) {
        is NetworkResult.Success -> {
            // A success without a resolvable bean counts as failure: no session update and no
            // PlanSaved.
            val bean = resolveCommonBean(result.data)
            if (bean == null) {
                hideLoading()
                sendEvent("保存失败，接口未返回报备编号")
                return
            }
            AdventureReportingSessionManager.setCommonBean(bean)
            // Only an integer string updates the institution type ("2" sets 2); blank or
            // non-numeric input leaves the session value unchanged.
            request.institution.toIntOrNull()?.let {
                AdventureReportingSessionManager.setInstitutionType(it)
            }
            hideLoading()
            sendEvent(result.message.ifBlank { "保存成功" })
            // Plan events go to planEvents, not events, and pass enableVehicleStep through
            // unchanged.
            planEvents.send(ReportingFormEvent.PlanSaved(enableVehicleStep))
        }

        is NetworkResult.Failure -> {
            hideLoading()
            sendEvent(result.message.ifBlank { "保存失败，请重试" })
        }
    }
}
