package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult

internal suspend fun ReportingFormViewModel.recognizeOrgLicense(imagePath: String) {
    showLoading()
    when (val result = reportingUploadRepository.remoteDataSource.recognizeOrgLicense(imagePath)) {
        is NetworkResult.Success -> {
            // Each branch hides loading before sending anything; OCR data goes to formEvents, the
            // text to eventChannel.
            hideLoading()
            formEvents.send(ReportingFormEvent.OrgOcrLoaded(result.data))
            sendEvent("识别成功")
        }

        is NetworkResult.Failure -> {
            hideLoading()
            sendEvent(result.message.ifBlank { "识别失败，请重试" })
        }
    }
}
