/*
 * Eleven plain constants with no fields, each naming one kind of rejection a location fix can get.
 */
package cn.solmeza.tanxian.app.feature.roadbook

/**
 * Why RoadBookTrackPointPolicy rejected a location fix.
 */
enum class RoadBookTrackPointRejectionReason {
    INVALID_POINT,
    NOT_REALTIME,
    MOCK_LOCATION,
    CACHED_OR_LAST_KNOWN,
    COARSE_LOCATION,
    MISSING_ACCURACY,
    POOR_ACCURACY,
    STALE,
    DUPLICATE_OR_OUT_OF_ORDER,
    TOO_SOON,
    STATIONARY_OR_JITTER
}
