package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.OfficeMessageDetailItemBean
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

/**
 * One-shot outcome of a message detail page load, tagged with the trigger that started it.
 */
sealed interface MessageDetailPageEvent {
    data class PageLoaded(
        val trigger: PageLoadTrigger,
        val payload: PagePayload<OfficeMessageDetailItemBean>,
    ) : MessageDetailPageEvent

    data class PageFailed(
        val trigger: PageLoadTrigger,
        val message: String,
    ) : MessageDetailPageEvent
}
