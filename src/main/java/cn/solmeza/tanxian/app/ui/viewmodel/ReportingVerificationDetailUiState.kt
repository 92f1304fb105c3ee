package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.ReportingVerificationDetailBean

/**
 * The verification detail shown on the page; null until loadDetail succeeds.
 */
data class ReportingVerificationDetailUiState(
    val detail: ReportingVerificationDetailBean?,
)
