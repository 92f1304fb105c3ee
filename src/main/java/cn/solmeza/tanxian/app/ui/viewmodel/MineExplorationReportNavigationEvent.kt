/*
 * Defines the closed set of one-shot navigation requests for the exploration report screen.
 * Because the interface is sealed, a `when` over these cases can be exhaustive. Each case carries
 * only the identifiers and content its destination screen needs.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.ReportingCheckQrcodeBean

sealed interface MineExplorationReportNavigationEvent {
    data class OpenReportingForm(
        val cate: Int,
        val code: String,
        val contentList: List<Any>,
    ) : MineExplorationReportNavigationEvent

    data class OpenViewOnlyReporting(
        val code: String,
        val status: Int,
        val contentList: List<Any>,
    ) : MineExplorationReportNavigationEvent

    data class ShowQrcode(
        val qrcode: ReportingCheckQrcodeBean?,
    ) : MineExplorationReportNavigationEvent

    data class OpenInformationView(
        val code: String,
        val personId: Int,
    ) : MineExplorationReportNavigationEvent

    data class OpenInformationSupplement(
        val code: String,
        val personId: Int,
    ) : MineExplorationReportNavigationEvent

    /**
     * Has no arguments, so one shared object instance stands for every such request.
     */
    data object OpenPersonForm : MineExplorationReportNavigationEvent
}
