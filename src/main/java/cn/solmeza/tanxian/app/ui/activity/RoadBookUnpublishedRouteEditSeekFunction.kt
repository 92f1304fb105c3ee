/*
 * Bound reference that forwards a Long playback position to the controller's seekTo, and its
 * receiver must be a RoadBookImprintPlaybackController or the cast fails.
 */
package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 跳转到指定播放进度。
 */
internal class RoadBookUnpublishedRouteEditSeekFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Long, Any?> {
    override fun invoke(p1: Long) {
        (receiver as RoadBookImprintPlaybackController).seekTo(p1)
    }
}
