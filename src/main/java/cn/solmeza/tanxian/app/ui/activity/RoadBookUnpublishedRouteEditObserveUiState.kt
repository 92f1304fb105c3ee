/*
 * Redraws the screen through the state collector for every UI state.
 */
package cn.solmeza.tanxian.app.ui.activity

internal suspend fun RoadBookUnpublishedRouteEditActivity.observeUiState() {
    viewModel.uiState.collect(RoadBookUnpublishedRouteEditStateCollector(this))
}
