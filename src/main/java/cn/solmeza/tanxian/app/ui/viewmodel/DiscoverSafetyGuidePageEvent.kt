/*
 * Result events for one safety-guide page load, each tagged with the trigger that requested it.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

sealed interface DiscoverSafetyGuidePageEvent {
    data class PageLoaded(
        val trigger: PageLoadTrigger,
        val payload: PagePayload<*>
    ) : DiscoverSafetyGuidePageEvent

    /**
     * Sent with a fallback text in place of a blank network message.
     */
    data class PageFailed(
        val trigger: PageLoadTrigger,
        val message: String
    ) : DiscoverSafetyGuidePageEvent
}
