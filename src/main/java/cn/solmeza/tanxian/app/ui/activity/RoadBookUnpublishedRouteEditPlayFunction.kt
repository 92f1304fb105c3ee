/*
 * Bound reference whose receiver is the playback controller: invoking it with a playback request
 * hands the request straight to play, so the caller needs no direct reference to the controller.
 */
package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackController
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackRequest
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 播放或切换事件媒体，转发给控制器。
 */
internal class RoadBookUnpublishedRouteEditPlayFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<RoadBookImprintPlaybackRequest, Any?> {
    override fun invoke(p1: RoadBookImprintPlaybackRequest) {
        (receiver as RoadBookImprintPlaybackController).play(p1)
    }
}
