package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.ReportingScopeNamePhoneBean

/**
 * Typed results of the verification module pages; plain messages go through the base events.
 */
sealed interface ReportingVerificationModuleEvent {
    /** The server accepted a check, so the page can close. */
    data object Checked : ReportingVerificationModuleEvent

    /** The plan's unmasked contact arrived (null when the server sent none). */
    data class PlanPlainLoaded(val planPlainInfo: ReportingScopeNamePhoneBean?) : ReportingVerificationModuleEvent
}
