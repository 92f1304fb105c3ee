/*
 * Identifies a route by owner uid and main id, with value equality from the data class.
 */
package cn.solmeza.tanxian.app.feature.roadbook

internal data class RoadBookAutoUploadRouteKey(
    val ownerUid: Int,
    val mainId: String,
)
