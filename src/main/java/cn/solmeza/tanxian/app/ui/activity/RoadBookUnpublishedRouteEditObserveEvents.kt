/*
 * Runs the event collector over the view model's page events until collection is cancelled.
 */
package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookUnpublishedRouteEditEvent
import kotlinx.coroutines.flow.filterIsInstance

internal suspend fun RoadBookUnpublishedRouteEditActivity.observeEvents() {
    // filterIsInstance passes on only events of this screen's event type and drops all others.
    viewModel.pageEvents.filterIsInstance<RoadBookUnpublishedRouteEditEvent>().collect(RoadBookUnpublishedRouteEditEventCollector(this))
}
