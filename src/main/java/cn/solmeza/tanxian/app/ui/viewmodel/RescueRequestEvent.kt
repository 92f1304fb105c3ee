/*
 * One-off events of the rescue request screen: showing an agreement, returning the URL of an
 * uploaded certificate, and reporting a successful submit with its result.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RescueApplyResultBean
import cn.solmeza.tanxian.app.data.model.RescuerAgreementBean

sealed interface RescueRequestEvent {
    data class ShowAgreement(val agreement: RescuerAgreementBean) : RescueRequestEvent

    data class CertificateUploaded(val url: String) : RescueRequestEvent

    data class SubmitSuccess(val result: RescueApplyResultBean) : RescueRequestEvent
}
