/*
 * Reports one page request's outcome to the list, tagged with the trigger that asked for it: a
 * loaded payload or a failure message.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

sealed interface SafetyClassPageEvent {
    data class PageLoaded(
        val trigger: PageLoadTrigger,
        val payload: PagePayload<*>,
    ) : SafetyClassPageEvent

    data class PageFailed(
        val trigger: PageLoadTrigger,
        val message: String,
    ) : SafetyClassPageEvent
}
