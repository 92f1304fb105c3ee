/*
 * Zero-argument bound reference that calls stop on its receiver, which must be the playback
 * controller, ending the current playback.
 */
package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 停止当前播放。
 */
internal class RoadBookUnpublishedRouteEditStopFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        (receiver as RoadBookImprintPlaybackController).stop()
    }
}
