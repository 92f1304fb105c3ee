/*
 * Results of loading one page of rescue items. PageLoaded carries the trigger, the page payload,
 * whether the viewer is a rescuer and the current user id; PageFailed carries the trigger and an
 * error message.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

sealed interface MineRescuePageEvent {
    data class PageLoaded(
        val trigger: PageLoadTrigger,
        val payload: PagePayload<cn.solmeza.tanxian.app.data.model.MineRescueItemBean>,
        val rescuer: Boolean,
        val currentUserId: Int
    ) : MineRescuePageEvent

    data class PageFailed(
        val trigger: PageLoadTrigger,
        val message: String
    ) : MineRescuePageEvent
}
