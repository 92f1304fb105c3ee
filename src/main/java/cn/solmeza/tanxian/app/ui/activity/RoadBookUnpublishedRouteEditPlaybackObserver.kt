/*
 * Mirrors the playback controller's state flow into the note list, the fullscreen player view and
 * the screen-on flag. observe suspends while collecting, so each emitted state runs
 * renderPlaybackState in turn. That method reads the adapter's old request before overwriting its
 * state, so the rows of both the old and the new request get refreshed.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.view.WindowManager
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintMediaType
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackState
import cn.solmeza.tanxian.app.feature.roadbook.requestOrNull

class RoadBookUnpublishedRouteEditPlaybackObserver(
    private val activity: RoadBookUnpublishedRouteEditActivity
) {
    suspend fun observe() {
        activity.playbackController
            .state
            .collect(::renderPlaybackState)
    }

    private fun renderPlaybackState(
        state: RoadBookImprintPlaybackState
    ) {
        val player = activity.playbackController.player
        val previousRequest = activity.noteAdapter
            .playbackState.requestOrNull()

        val currentRequest = state.requestOrNull()

        activity.noteAdapter.playbackState = state
        activity.noteAdapter.player = player

        // Refresh the rows of both the previously and the currently playing item
        setOfNotNull(
            previousRequest?.key,
            currentRequest?.key
        ).forEach(activity.noteAdapter::refreshByKey)

        // Fullscreen stays open only while the controller's current request matches the one the
        // activity opened fullscreen for; any other state closes it.
        val fullscreenUpdated = activity.isVideoFullscreen &&
            currentRequest?.key ==
            activity.pendingVideoRequest?.key

        if (fullscreenUpdated) {
            val fullscreenRequest =
                checkNotNull(currentRequest)

            val controller =
                activity.playbackController

            activity.binding.imprintPlayerView.bind(
                fullscreenRequest,
                state,
                player,
                true,
                controller::play,
                controller::seekTo,
                { activity.exitVideoFullscreen() }
            )
        } else if (activity.isVideoFullscreen) {
            activity.exitVideoFullscreen()
        }

        // The screen stays awake only while a video is playing; any other state or media type
        // clears the flag.
        if (
            state is RoadBookImprintPlaybackState.Playing &&
            currentRequest?.type ==
            RoadBookImprintMediaType.VIDEO
        ) {
            activity.window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        } else {
            activity.window.clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
    }
}
