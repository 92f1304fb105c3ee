package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger

/**
 * One-shot outcomes of a message category load. Each carries the trigger that started it, and
 * failures also carry display text.
 */
sealed interface MessagePageEvent {
    data class LoadCompleted(val trigger: PageLoadTrigger) : MessagePageEvent
    data class LoadFailed(val trigger: PageLoadTrigger, val message: String) : MessagePageEvent
}
