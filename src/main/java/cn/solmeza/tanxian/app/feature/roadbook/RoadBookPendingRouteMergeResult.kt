/*
 * Carries a merged list of route items plus the ids marked as cleanup candidates.
 */
package cn.solmeza.tanxian.app.feature.roadbook

import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean

internal data class RoadBookPendingRouteMergeResult(
    val cleanupCandidateIds: List<String>,
    val items: List<RoadBookMineRouteBean>
)
