/*
 * Defines the one-shot events a reporting form emits: an uploaded image URL tied to its target,
 * Org OCR data that may be null, save and check confirmations, a plan save carrying a switchNext
 * flag, and the three text lines for a success message.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.OcrExplanationBean

sealed interface ReportingFormEvent {
    data class ImageUploaded(
        val target: ReportingUploadTarget,
        val url: String,
    ) : ReportingFormEvent

    data class OrgOcrLoaded(
        val data: OcrExplanationBean?,
    ) : ReportingFormEvent

    data object OrgSaved : ReportingFormEvent

    data object VehicleSaved : ReportingFormEvent

    data object VehicleChecked : ReportingFormEvent

    data object PersonSaved : ReportingFormEvent

    data class PlanSaved(val switchNext: Boolean) : ReportingFormEvent

    data class ShowSuccess(
        val firstLine: String,
        val secondLine: String,
        val closeText: String,
    ) : ReportingFormEvent
}
