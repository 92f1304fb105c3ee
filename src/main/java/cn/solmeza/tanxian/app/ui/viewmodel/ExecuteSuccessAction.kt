package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult

/** 执行报备成功类动作，成功时向 successChannel 发射指定 ShowSuccess。 */
private suspend fun ReportingFormViewModel.executeSuccessAction(
    action: suspend () -> NetworkResult<*>,
    success: ReportingFormEvent.ShowSuccess,
) {
    // Loading is hidden before each send, so a suspended send cannot leave the indicator showing.
    showLoading()
    when (val result = action()) {
        is NetworkResult.Success -> {
            hideLoading()
            successChannel.send(success)
        }
        is NetworkResult.Failure -> {
            hideLoading()
            sendEvent(result.message.ifBlank { "操作失败" })
        }
    }
}
