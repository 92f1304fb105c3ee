package cn.solmeza.tanxian.app.ui.viewmodel

import android.net.Uri

import cn.solmeza.tanxian.baselib.network.NetworkResult

internal suspend fun ReportingFormViewModel.uploadReportingImage(
    uri: Uri,
    target: ReportingUploadTarget
) {
    showLoading()
    val defaultMessage = "图片上传失败"
    when (val result = uploadRepository.uploadReport(uri)) {
        is NetworkResult.Success -> {
            hideLoading()
            val imageUrl = result.data.orEmpty()
            // A null or blank URL counts as failure: only the default message is sent and no
            // ImageUploaded event is emitted.
            if (imageUrl.isBlank()) {
                sendEvent(defaultMessage)
                return
            }
            val event = ReportingFormEvent.ImageUploaded(target, imageUrl)
            // PLAN_SAFETY results go to planEvents; every other target goes to events.
            if (target == ReportingUploadTarget.PLAN_SAFETY) planEvents.send(event) else events.send(
                event
            )
            sendEvent(
                when (target) {
                    ReportingUploadTarget.ORG_LEGAL -> "图片上传成功"
                    ReportingUploadTarget.PERSON_LICENSE -> "文件上传成功"
                    // Returns before sending, so PLAN_SAFETY gets no success message.
                    ReportingUploadTarget.PLAN_SAFETY -> return
                    ReportingUploadTarget.PLAN_PROMISE -> "承诺书上传成功"
                }
            )
        }

        is NetworkResult.Failure -> {
            hideLoading()
            sendEvent(result.message.ifBlank { defaultMessage })
        }
    }
}
