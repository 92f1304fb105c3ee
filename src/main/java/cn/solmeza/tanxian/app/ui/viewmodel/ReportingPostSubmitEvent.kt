/*
 * A sealed set of outcomes from the post-submit reporting flow, so a when over an event can cover
 * all four cases.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.ReportingCertificateBean

sealed interface ReportingPostSubmitEvent {
    data object AgreementConfirmed : ReportingPostSubmitEvent
    data class CertificateUploaded(val url: String) : ReportingPostSubmitEvent
    /**
     * data is nullable, so a receiver must handle an event with no certificate bean.
     */
    data class ShowCertificateRequirement(val data: ReportingCertificateBean?) : ReportingPostSubmitEvent
    data class SupplementSaved(val code: String, val personId: Int) : ReportingPostSubmitEvent
}
