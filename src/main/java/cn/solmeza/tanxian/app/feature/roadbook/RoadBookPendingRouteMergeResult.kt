package cn.solmeza.tanxian.app.feature.roadbook

internal data class RoadBookPendingRouteMergeResult(
    val items: List<RoadBookMineRouteItem>,
    val matchedLocalMainIds: List<Long>
)
