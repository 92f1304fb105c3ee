/*
 * Records whether a track point was accepted, why it was rejected, and the measurements behind the
 * decision.
 */
package cn.solmeza.tanxian.app.feature.roadbook

internal data class RoadBookTrackPointDecision(
    val accepted: Boolean,
    val rejectionReason: RoadBookTrackPointRejectionReason? = null,
    val accuracyMeters: Float?,
    val elapsedMillis: Long? = null,
    val distanceMeters: Double? = null,
    val effectiveMinDistanceMeters: Double? = null
)
