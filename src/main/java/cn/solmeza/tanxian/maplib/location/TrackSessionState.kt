/*
 * Records the trace and gather start flags, the gather start time and the gathered distance.
 */
package cn.solmeza.tanxian.maplib.location

internal data class TrackSessionState(
    val traceStarted: Boolean = false,
    val gatherStarted: Boolean = false,
    val gatherStartTimeMillis: Long = 0L,
    val gatherDistanceMeter: Float = 0f,
)
