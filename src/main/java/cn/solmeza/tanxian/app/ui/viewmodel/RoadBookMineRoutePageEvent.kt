/*
 * Reports the outcome of loading one page of route items. The outcome is either success with the
 * payload and texts, or failure with a message.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

sealed interface RoadBookMineRoutePageEvent {
    data class PageLoaded(
        val trigger: PageLoadTrigger,
        val payload: PagePayload<RoadBookMineRouteBean>,
        val noticeText: String,
        val warningMessage: String,
    ) : RoadBookMineRoutePageEvent

    /**
     * Failure keeps its trigger too, so it can be matched to the load that started it.
     */
    data class PageFailed(val trigger: PageLoadTrigger, val message: String) : RoadBookMineRoutePageEvent
}
