/*
 * Defines the one-shot events a road book recording screen reacts to. They cover reminders, target
 * and motion-type sheets, a save dialog, finishing the page and a failed save.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookMotionTypeBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteSettingsBean

sealed interface RoadBookRecordEvent {

    /**
     * audioUrl is nullable, so a reminder may carry text alone.
     */
    data class PlayReminder(
        val message: String,
        val audioUrl: String?
    ) : RoadBookRecordEvent

    data class ShowTargetSheet(
        val settings: RoadBookRouteSettingsBean
    ) : RoadBookRecordEvent

    data class ShowMotionTypeSheet(
        val items: List<RoadBookMotionTypeBean>
    ) : RoadBookRecordEvent

    /**
     * canSave tells the dialog whether saving is allowed.
     */
    data class ShowSaveDialog(
        val canSave: Boolean
    ) : RoadBookRecordEvent

    data object FinishPage : RoadBookRecordEvent

    data object SaveFailed : RoadBookRecordEvent
}
