/*
 * One-shot results of a route page request. Each one carries its PageLoadTrigger, so the receiver
 * knows which kind of load produced the page or the failure message.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

sealed interface RoadBookHomePageEvent {
    data class PageLoaded(
        val trigger: PageLoadTrigger,
        val payload: PagePayload<cn.solmeza.tanxian.app.data.model.RoadBookRouteBean>
    ) : RoadBookHomePageEvent

    data class PageFailed(
        val trigger: PageLoadTrigger,
        val message: String
    ) : RoadBookHomePageEvent
}
