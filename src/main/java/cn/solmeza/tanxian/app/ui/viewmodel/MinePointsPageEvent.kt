/*
 * Results of a points-record page request. Each result carries the PageLoadTrigger that started
 * it, plus either the page payload or an error message.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.MineIntegralRecordBean

import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

sealed interface MinePointsPageEvent {
    data class PageLoaded(
        val trigger: PageLoadTrigger, val payload: PagePayload<MineIntegralRecordBean>,
    ) : MinePointsPageEvent

    data class PageFailed(
        val trigger: PageLoadTrigger, val message: String,
    ) : MinePointsPageEvent
}
