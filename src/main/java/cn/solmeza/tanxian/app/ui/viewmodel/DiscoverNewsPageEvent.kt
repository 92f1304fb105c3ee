/*
 * One-off results of a news list page request. Both variants keep the trigger so the receiver can
 * tell a LOAD_MORE result from other loads.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.DiscoverNewsBean
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

sealed interface DiscoverNewsPageEvent {
    data class PageLoaded(
        val trigger: PageLoadTrigger,
        val payload: PagePayload<DiscoverNewsBean>
    ) : DiscoverNewsPageEvent

    data class PageFailed(
        val trigger: PageLoadTrigger,
        val message: String
    ) : DiscoverNewsPageEvent
}
