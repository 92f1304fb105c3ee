package cn.solmeza.tanxian.app.ui.activity

/**
 * Suspends while events is collected and handles each event as it arrives.
 */
internal suspend fun RoadBookUnpublishedRouteEditActivity.observeEvents() {
    viewModel.events.collect(RoadBookUnpublishedRouteEditEventCollector(this))
}
