/*
 * Results of one rescue list page load. A loaded page carries its payload and a failure carries a
 * message. Both keep the trigger that started the load, so the receiver can match each result to
 * the request that caused it.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.MineRescueItemBean

import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

sealed interface RescueListPageEvent {
    data class PageLoaded(
        val trigger: PageLoadTrigger,
        val payload: PagePayload<MineRescueItemBean>,
    ) : RescueListPageEvent

    data class PageFailed(
        val trigger: PageLoadTrigger,
        val message: String,
    ) : RescueListPageEvent
}
