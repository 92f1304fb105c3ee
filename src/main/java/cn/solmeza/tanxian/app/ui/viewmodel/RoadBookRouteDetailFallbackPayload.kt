package cn.solmeza.tanxian.app.ui.viewmodel

/**
 * Visible only in this file. It pairs route points with their trail notes.
 */
private data class RoadBookRouteDetailFallbackPayload(
    val points: List<RoadBookAmapRoutePoint>,
    val notes: List<RoadBookTrailNoteState>,
)
