package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.ReportingScopeNamePhoneBean

/**
 * Typed results of the verification detail page; plain messages go through the base events.
 */
sealed interface ReportingVerificationDetailEvent {
    /** All checks were confirmed. */
    data object AllChecked : ReportingVerificationDetailEvent

    /** The contact to call; may be null when the server sent none. */
    data class ContactLoaded(val contact: ReportingScopeNamePhoneBean?) : ReportingVerificationDetailEvent
}
