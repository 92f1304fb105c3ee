/*
 * One-shot import events: a success notice with default text, or the motion types to pick from.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

sealed interface RoadBookImportEvent {
    data class ImportSucceeded(
        val message: String = "导入成功，已保存到本地"
    ) : RoadBookImportEvent

    data class ShowMotionTypeSheet(
        val items: List<cn.solmeza.tanxian.app.data.model.RoadBookMotionTypeBean>
    ) : RoadBookImportEvent
}
