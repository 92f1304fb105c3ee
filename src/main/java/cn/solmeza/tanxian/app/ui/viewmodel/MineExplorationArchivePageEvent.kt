/*
 * Result of one archive page load, tagged with the trigger that started it, so a consumer can tell
 * which load succeeded or failed.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

/**
 * Internal, so the events are visible only within this module.
 */
internal sealed interface MineExplorationArchivePageEvent {
    data class PageLoaded(
        val trigger: PageLoadTrigger,
        val payload: PagePayload<cn.solmeza.tanxian.app.feature.mine.MineExplorationArchiveTimelineRow>,
    ) : MineExplorationArchivePageEvent

    /**
     * A failure keeps both the trigger and the message text.
     */
    data class PageFailed(
        val trigger: PageLoadTrigger,
        val message: String,
    ) : MineExplorationArchivePageEvent
}
