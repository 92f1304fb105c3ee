package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.ReportingPersonnelSaveRequest
import cn.solmeza.tanxian.app.manager.AdventureReportingSessionManager
import cn.solmeza.tanxian.baselib.network.NetworkResult

internal suspend fun ReportingFormViewModel.savePerson(request: ReportingPersonnelSaveRequest) {
    showLoading()
    when (val result = repository.apiService.savePersonnel(request)) {
        is NetworkResult.Success -> {
            // A success without a resolvable bean counts as failure: the session keeps its old
            // bean and PersonSaved never fires.
            val bean = resolveCommonBean(result.data)
            if (bean == null) {
                hideLoading()
                sendEvent("保存失败，接口未返回报备编号")
                return
            }
            // Stored before PersonSaved is sent, so event handlers read the new bean.
            AdventureReportingSessionManager.setCommonBean(bean)
            hideLoading()
            sendEvent(result.message.ifBlank { "保存成功" })
            events.send(ReportingFormEvent.PersonSaved)
        }

        is NetworkResult.Failure -> {
            hideLoading()
            sendEvent(result.message.ifBlank { "保存失败，请重试" })
        }
    }
}
