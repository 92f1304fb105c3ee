/*
 * Page load results with a star-projected payload, so one event type can carry pages of any item
 * type along with the trigger that caused them.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

sealed interface DiscoverPageEvent {
    data class PageLoaded(
        val trigger: PageLoadTrigger,
        val payload: PagePayload<*>
    ) : DiscoverPageEvent

    data class PageFailed(
        val trigger: PageLoadTrigger,
        val message: String
    ) : DiscoverPageEvent
}
