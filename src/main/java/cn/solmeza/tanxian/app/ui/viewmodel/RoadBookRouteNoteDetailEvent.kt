/*
 * One-off page events for a note detail load: either the loaded detail tagged with its request id,
 * or a failure message.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookRouteNoteBean

sealed interface RoadBookRouteNoteDetailEvent {
    data class Loaded(
        val requestId: String,
        val detail: RoadBookRouteNoteBean
    ) : RoadBookRouteNoteDetailEvent

    data class Failed(
        val message: String
    ) : RoadBookRouteNoteDetailEvent
}
