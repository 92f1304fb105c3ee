/*
 * Moves a tapped video note into the activity's full-screen player. It acts only for a video
 * request matching the controller's current request, and only while not already full screen. It
 * marks the adapter's player as released, then binds the full-screen view to the shared
 * controller. Finally it hides the inset types given by the mask.
 */
package cn.solmeza.tanxian.app.ui.activity

import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintMediaType
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackRequest
import cn.solmeza.tanxian.app.feature.roadbook.requestOrNull
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 事件视频封面点击后切换到全屏播放布局。
 */
internal class RoadBookUnpublishedRouteEditVideoSelectFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<RoadBookImprintPlaybackRequest, Any?> {
    override fun invoke(p1: RoadBookImprintPlaybackRequest) {
        val activity = receiver as RoadBookUnpublishedRouteEditActivity
        if (p1.type != RoadBookImprintMediaType.VIDEO || activity.isVideoFullscreen) return
        val current = activity.playbackController.state.value.requestOrNull()
        // A tap on a cover that is not the current request is ignored, and a null current request
        // also returns here.
        if (current?.key != p1.key) return
        activity.isVideoFullscreen = true
        activity.pendingVideoRequest = p1
        val adapter = activity.noteAdapter
        // The list item is refreshed only on the first switch, and when playerReleased is already
        // true the refresh is skipped.
        if (!adapter.playerReleased) {
            adapter.playerReleased = true
            // 刷新当前播放项，让列表内的播放视图让位给全屏布局
            adapter.playbackState.requestOrNull()?.key?.let { adapter.refreshByKey(it) }
        }
        activity.binding.imprintPlayerView.isVisible = true
        // The list's player is released before this bind, so the controller's one player is shown
        // only here.
        activity.binding.imprintPlayerView.bind(
            p1,
            activity.playbackController.state.value,
            activity.playbackController.player,
            true,
            activity.playbackController::play,
            activity.playbackController::seekTo,
            { activity.exitVideoFullscreen() }
        )
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).hide(519)
    }
}
