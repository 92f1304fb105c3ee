/*
 * One-shot results for the safety class detail screen: either the loaded detail or a failure
 * message.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.SafetyClassDetailBean

sealed interface SafetyClassDetailEvent {
    data class DetailLoaded(val detail: SafetyClassDetailBean) : SafetyClassDetailEvent

    data class LoadFailed(val message: String) : SafetyClassDetailEvent
}
