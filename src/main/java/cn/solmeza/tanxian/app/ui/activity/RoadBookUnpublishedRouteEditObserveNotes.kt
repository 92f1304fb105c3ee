/*
 * Hands each emitted notes list to the quick-label collector.
 */
package cn.solmeza.tanxian.app.ui.activity

internal suspend fun RoadBookUnpublishedRouteEditActivity.observeNotes() {
    viewModel.notesFlow.collect(RoadBookUnpublishedRouteEditQuickLabelCollector(this))
}
