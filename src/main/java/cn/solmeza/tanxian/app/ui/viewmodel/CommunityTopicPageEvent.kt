/*
 * Holds the outcomes of loading one page of community topic posts, either the payload or a failure
 * message, each tagged with the PageLoadTrigger that started it.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.CommunityPostBean
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

sealed interface CommunityTopicPageEvent {
    data class PageLoaded(
        val trigger: PageLoadTrigger,
        val payload: PagePayload<CommunityPostBean>,
    ) : CommunityTopicPageEvent

    data class PageFailed(
        val trigger: PageLoadTrigger,
        val message: String,
    ) : CommunityTopicPageEvent
}
