/*
 * Events for the rescuer info page; the only case navigates with a HomeRescuerEntryDecision.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.HomeRescuerEntryDecision

/** 我的救援者信息页事件 */
sealed interface MyJiuYuanRescuerInfoEvent {
    data class NavigatePrepareRescuer(val decision: HomeRescuerEntryDecision) : MyJiuYuanRescuerInfoEvent
}
