package cn.solmeza.tanxian.app.feature.roadbook

import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean

/**
 * The image notes a local preview pages through and the one it opens on.
 */
data class RoadBookLocalImagePreviewSelection(
    val initialPosition: Int,
    val items: List<RoadBookLocalRouteNoteBean>,
)
