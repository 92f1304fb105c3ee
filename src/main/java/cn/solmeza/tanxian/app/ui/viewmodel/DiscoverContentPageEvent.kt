/*
 * Two outcomes of a discover content page load, each tagged with its trigger; the payload's item
 * type stays open.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

sealed interface DiscoverContentPageEvent {
    data class PageLoaded(
        val trigger: PageLoadTrigger,
        val payload: PagePayload<*>
    ) : DiscoverContentPageEvent

    data class PageFailed(
        val trigger: PageLoadTrigger,
        val message: String
    ) : DiscoverContentPageEvent
}
