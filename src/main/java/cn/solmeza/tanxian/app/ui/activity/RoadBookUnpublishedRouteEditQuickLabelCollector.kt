/*
 * Stores each emitted label list on the activity in resolved form and redraws the quick-input tags
 * when the imprint binding exists. The tags are limited by the configured maximum imprint length.
 */
package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.app.R
import kotlinx.coroutines.flow.FlowCollector

internal class RoadBookUnpublishedRouteEditQuickLabelCollector(
    private val activity: RoadBookUnpublishedRouteEditActivity,
) : FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
        val quickLabels = value
        activity.notes = activity.resolveQuickInputs(quickLabels)
        // Without an imprint binding, the resolved notes are only stored on the activity.
        activity.imprintBinding?.let {
            activity.renderQuickInputTags(
                it,
                activity.notes,
                activity.resources.getInteger(R.integer.road_book_edit_imprint_max_length),
            )
        }
    }
}
