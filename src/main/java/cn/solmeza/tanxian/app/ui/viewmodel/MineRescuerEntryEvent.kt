/*
 * One-time navigation event that carries the rescuer entry decision for the screen to act on.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.HomeRescuerEntryDecision

sealed interface MineRescuerEntryEvent {
    data class Navigate(
        val decision: HomeRescuerEntryDecision
    ) : MineRescuerEntryEvent
}
