/*
 * Writes each UI state emission onto the route edit screen: the level icon, title and summary,
 * motion info line and type icon, addresses and four metric texts. It then passes the state to the
 * activity's renderState and refreshes the note adapter. Every emission rewrites all of these
 * views from the state, so a blank field hides its view or falls back to a no-data text instead of
 * keeping an earlier value. The playing note's key is read before the adapter's items are
 * replaced.
 */
package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.feature.roadbook.requestOrNull
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookUnpublishedRouteEditSource
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookUnpublishedRouteEditUiState
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import kotlinx.coroutines.flow.FlowCollector

internal class RoadBookUnpublishedRouteEditStateCollector(
    private val activity: RoadBookUnpublishedRouteEditActivity,
) : FlowCollector<RoadBookUnpublishedRouteEditUiState> {

    override suspend fun emit(value: RoadBookUnpublishedRouteEditUiState) {
        val state = value
        val levelIconUrl = state.levelIcon.trim()
        // The icon is cleared and hidden first, so a blank URL or a failed load never leaves an
        // earlier icon on screen.
        GlideUtils.resetImage(activity.binding.ivLevelIcon, null)
        activity.binding.ivLevelIcon.visibility = android.view.View.GONE
        if (levelIconUrl.isNotBlank()) {
            // The load finishes in a callback, and the icon becomes visible only if a drawable
            // arrives.
            GlideUtils.loadDrawable(activity, levelIconUrl) { drawable ->
                if (drawable == null) {
                    return@loadDrawable
                }
                activity.binding.ivLevelIcon.setImageDrawable(drawable)
                activity.binding.ivLevelIcon.visibility = android.view.View.VISIBLE
            }
        }
        activity.binding.titleText.text = state.title
        activity.binding.summaryText.text = state.summary
        activity.binding.summaryText.visibility = if (state.summary.isBlank()) android.view.View.GONE else android.view.View.VISIBLE
        // Blank parts are dropped. If cateName is "A" and startTimeText is blank, the text is just
        // "A". If both are set, they go through the format string. If both are blank, the layout
        // is hidden and the text is empty.
        val motionInfo = listOf(state.cateName, state.startTimeText).filter { it.isNotBlank() }
        activity.binding.motionInfoLayout.visibility = if (motionInfo.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        activity.binding.motionInfoText.text = when (motionInfo.size) {
            1 -> motionInfo.single()
            2 -> activity.getString(R.string.format_route_motion_summary, motionInfo[0], motionInfo[1])
            else -> ""
        }
        activity.binding.motionTypeIcon.setImageResource(
            when (state.cate) {
                1 -> R.mipmap.ic_central_parking_park
                2 -> R.mipmap.ic_central_motion_walking
                3 -> R.mipmap.ic_cental_motion_bicycle
                4 -> R.mipmap.ic_central_motion_climb
                5 -> R.mipmap.ic_central_motion_camping
                6 -> R.mipmap.ic_central_motion_bus
                7 -> R.mipmap.ic_central_motion_car
                8 -> R.mipmap.ic_central_motion_ship
                9 -> R.mipmap.ic_central_motion_plane
                10 -> R.mipmap.ic_central_motion_bike
                else -> R.mipmap.ic_central_motion_sport
            }
        )
        activity.binding.startAddressLayout.visibility = if (state.startAddress.isBlank()) android.view.View.GONE else android.view.View.VISIBLE
        activity.binding.endAddressLayout.visibility = if (state.endAddress.isBlank()) android.view.View.GONE else android.view.View.VISIBLE
        activity.binding.startAddressText.text = state.startAddress
        activity.binding.endAddressText.text = state.endAddress
        // Each metric that is blank shows the shared no-data string instead of an empty label.
        activity.binding.durationText.text = state.durationText.ifBlank { activity.getString(R.string.roadbook_no_data) }
        activity.binding.mileageText.text = state.mileageText.ifBlank { activity.getString(R.string.roadbook_no_data) }
        activity.binding.highestAltitudeText.text = state.highestAltitudeText.ifBlank { activity.getString(R.string.roadbook_no_data) }
        activity.binding.riseText.text = state.riseText.ifBlank { activity.getString(R.string.roadbook_no_data) }
        activity.renderState(state)
        val noteAdapter = activity.noteAdapter
        // The key is captured before replaceItems, so it still describes the note that was playing
        // under the previous list.
        val playingId = noteAdapter.playbackState.requestOrNull()?.key
        noteAdapter.routePoints = state.trackPoints
        noteAdapter.routeTitle = state.startAddress.trim()
        // Notes are editable only when the route's source is LOCAL.
        noteAdapter.editable = state.source == RoadBookUnpublishedRouteEditSource.LOCAL
        noteAdapter.replaceItems(state.imprints)
        // The note that was being played is no longer in the list.
        if (playingId != null && state.imprints.none { noteAdapter.buildPlaybackRequest(it)?.key == playingId }) {
            // Because of the safe call, nothing happens when no onMoreClick handler is set.
            noteAdapter.onMoreClick?.invoke()
        }
        // Exactly one of the list layout and the empty text is visible, depending on whether there
        // are any imprints.
        activity.binding.imprintListLayout.visibility = if (state.imprints.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        activity.binding.emptyImprintText.visibility = if (state.imprints.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        activity.binding.emptyImprintText.text = activity.getString(R.string.roadbook_empty_Imprint)
    }
}
